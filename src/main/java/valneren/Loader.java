/*
 * Holds AFD and AIS references beside one native static method.
 */
package valneren;

public final class Loader {
    public AFD afd;
    public AIS ais;

    /**
     * Static synchronized, so concurrent calls serialize on the Loader class lock.
     */
    public synchronized static native void l(int key);
}
