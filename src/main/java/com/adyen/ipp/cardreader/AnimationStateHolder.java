/*
 * Groups one integer state, one float state and six float Animatable objects from Jetpack Compose
 * into one holder with public fields. Construction goes through two native static methods: the
 * first takes all eight constructor arguments and returns an Object array, and the second receives
 * the new instance together with that array. The Java code here assigns no field itself.
 */
package com.adyen.ipp.cardreader;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import valneren.Loader;

public final class AnimationStateHolder {
    public Animatable<Float, AnimationVector1D> fifthAnimatable;
    public Animatable<Float, AnimationVector1D> firstAnimatable;
    public MutableState<Integer> firstState;
    public Animatable<Float, AnimationVector1D> fourthAnimatable;
    public Animatable<Float, AnimationVector1D> secondAnimatable;
    public MutableState<Float> secondState;
    public Animatable<Float, AnimationVector1D> sixthAnimatable;
    public Animatable<Float, AnimationVector1D> thirdAnimatable;

    static {
        Loader.l(1327107636);
    }

    private static native Object[] $ipp_pcr$Bbf88757f(MutableIntState state, MutableFloatState floatState, Animatable animatable, Animatable animatable1, Animatable animatable2, Animatable animatable3, Animatable animatable4, Animatable animatable5);

    private static native void $ipp_pcr$Ebf88757f(Object holder, Object state);

    public AnimationStateHolder(MutableIntState firstState, MutableFloatState secondState, Animatable firstAnimatable, Animatable secondAnimatable, Animatable thirdAnimatable, Animatable fourthAnimatable, Animatable fifthAnimatable, Animatable sixthAnimatable) {
        // The builder call must come first, because its returned array is the only input the
        // second call gets besides this instance.
        Object[] state = $ipp_pcr$Bbf88757f(firstState, secondState, firstAnimatable, secondAnimatable, thirdAnimatable, fourthAnimatable, fifthAnimatable, sixthAnimatable);
        $ipp_pcr$Ebf88757f(this, state);
    }
}
