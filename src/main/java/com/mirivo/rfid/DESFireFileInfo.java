package com.mirivo.rfid;

/**
 * A file's settings as GetFileSettings returns them: file type, communication settings, the two
 * access-rights bytes (little-endian) and, for data files (types 0 and 1), the 3-byte file size.
 */
public class DESFireFileInfo {
    public final int fileNo;
    public final int fileType;
    public final int commSettings;
    public final int accessRights;
    public final int fileSize;

    private DESFireFileInfo(int fileNo, int fileType, int commSettings, int accessRights, int fileSize) {
        this.fileNo = fileNo;
        this.fileType = fileType;
        this.commSettings = commSettings;
        this.accessRights = accessRights;
        this.fileSize = fileSize;
    }

    public static DESFireFileInfo fromData(int fileNo, byte[] data) {
        int fileType = data[0] & 0xFF;
        int fileSize = fileType <= 1 ? (int) Util.littleEndianBytesToInt(data, 4, 3) : 0;
        return new DESFireFileInfo(fileNo, fileType, data[1] & 0xFF, (int) Util.littleEndianBytesToInt(data, 2, 2), fileSize);
    }
}
