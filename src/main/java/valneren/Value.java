package valneren;

// Field names are read by the native implementation
public final class Value {
    /**
     * These start at 0 and false. Renaming or retyping any field breaks native access.
     */
    public int i;
    public long j;
    public boolean z;
}
