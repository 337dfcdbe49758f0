/*
 * Shows a card-reader image that can change frame, slide, rotate and cast a shadow, with all of it
 * driven by one shared AnimationStateHolder. NYC1CardReaderAnimation measures the screen and the
 * target box once. It then builds the holder, draws CardReaderAnimationImage from it, and starts
 * runCardReaderAnimation in a LaunchedEffect. runAnimationStep writes a configuration's frame
 * image and layer into the holder before handing an AnimationRunner to its block. Because the
 * image composable reads every state and Animatable in the holder, each update made by the
 * animation redraws it.
 */
package com.adyen.ipp.cardreader.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.adyen.ipp.cardreader.AnimationConfigurationBase
import com.adyen.ipp.cardreader.AnimationRunner
import com.adyen.ipp.cardreader.AnimationStateHolder
import com.adyen.ipp.cardreader.R

private val cornerRadius = 16.dp
private val padding = 16.dp

private val initialFrame = R.drawable.nyc1_animation_0

private val frameCount = 42

// Applies the configuration's frame image and layer, then runs [block] for it.
suspend fun runAnimationStep(
    animationState: AnimationStateHolder,
    configuration: AnimationConfigurationBase,
    block: suspend (AnimationRunner<*>) -> Unit
) {
    // The frame and layer are set before the block runs, so the runner starts with this
    // configuration's image already showing at the right depth.
    animationState.firstState.value = configuration.frame.imageRes
    animationState.secondState.value = configuration.frame.zIndex
    block(AnimationRunner(configuration, animationState))
}

suspend fun runCardReaderAnimation(
    supportedAnimations: CardReaderSupportedAnimations,
    animationState: AnimationStateHolder,
    windowInfo: Long,
    screenWidth: Float,
    screenHeight: Float
) {
    TODO()
}

@Composable
@Suppress("LongMethod")
internal fun NYC1CardReaderAnimation(
    windowInfo: Long,
    supportedAnimations: CardReaderSupportedAnimations,
    modifier: Modifier = Modifier
) {
    var screenWidth by remember { mutableFloatStateOf(0f) }
    var screenHeight by remember { mutableFloatStateOf(0f) }
    var boxWidth by remember { mutableStateOf(0.dp) }
    var boxHeight by remember { mutableStateOf(0.dp) }

    // Measuring only while a value is still zero keeps the first reading on later recompositions
    // and avoids writing state on every pass.
    if (screenWidth == 0f || screenHeight == 0f) {
        val configuration = LocalConfiguration.current
        with(LocalDensity.current) {
            screenWidth = configuration.screenWidthDp.dp.toPx()
            screenHeight = configuration.screenHeightDp.dp.toPx()
            // windowInfo packs the box width into the upper 32 bits and the height into the lower
            // 32, both in pixels. For example, (1080L shl 32) or 600 at density 2 gives a 540dp by
            // 300dp box.
            boxWidth = (windowInfo shr 32).toInt().toDp()
            boxHeight = (windowInfo and 0xFFFFFFFF).toInt().toDp()
        }
    }

    // The holder is remembered with no keys, so its position Animatables start at the first
    // measured screen width and height. That places the image a full screen right and down until
    // the animation moves it, while rotations and shadow start at 0.
    val animationStateHolder = remember {
        AnimationStateHolder(
            mutableIntStateOf(initialFrame),
            mutableFloatStateOf(0f),
            Animatable(screenWidth),
            Animatable(screenHeight),
            Animatable(0f),
            Animatable(0f),
            Animatable(0f),
            Animatable(0f)
        )
    }

    CardReaderAnimationImage(
        animationState = animationStateHolder,
        boxMaxWidth = boxWidth,
        boxMaxHeight = boxHeight,
        modifier = modifier
    )
    // Keyed on Unit, the animation starts once when this enters composition and is cancelled when
    // it leaves. It uses the sizes captured at that first composition.
    LaunchedEffect(Unit) {
        runCardReaderAnimation(supportedAnimations, animationStateHolder, windowInfo, screenWidth, screenHeight)
    }
}

@Suppress("LongParameterList")
@Composable
fun CardReaderAnimationImage(
    animationState: AnimationStateHolder,
    boxMaxWidth: Dp,
    boxMaxHeight: Dp,
    modifier: Modifier = Modifier
) {
    // Reading firstState here ties recomposition to frame changes, so each new imageRes from
    // runAnimationStep loads a new painter.
    val painter = painterResource(animationState.firstState.value)
    val contentScale = ContentScale.Inside
    // sizeIn caps the image at the box size before padding is applied inside it, and the z-index
    // comes from the configuration's layer.
    val scaleModifier =
        modifier
            .sizeIn(maxWidth = boxMaxWidth, maxHeight = boxMaxHeight)
            .padding(padding)
            .zIndex(animationState.secondState.value)
    val shape = RoundedCornerShape(cornerRadius)
    val cameraDistance = 12f

    // The shape with clip = true rounds the image corners, and the shadow elevation is drawn from
    // that same shape.
    Image(
        painter = painter,
        contentDescription = null,
        contentScale = contentScale,
        modifier = scaleModifier.graphicsLayer(
            // Driven by the animation state
            translationX = animationState.firstAnimatable.value,
            translationY = animationState.secondAnimatable.value,
            rotationX = animationState.thirdAnimatable.value,
            rotationY = animationState.fourthAnimatable.value,
            rotationZ = animationState.fifthAnimatable.value,
            shadowElevation = animationState.sixthAnimatable.value,
            cameraDistance = cameraDistance,
            shape = shape,
            clip = true
        )
    )
}
