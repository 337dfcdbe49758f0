/*
 * Drives a contactless card's command set over an ISO 14443-A link. It runs the ISO and native
 * challenge-response logins, builds a session key from the two random numbers, and then passes
 * commands through executeCommand, which adds and checks MACs or decrypts replies according to the
 * session's authentication mode. The two tables give default send and reply protection when
 * callers pass null. Session state (authenticationMode, sessionKey, lastIV and lastKeyType) is
 * shared by all calls: a login must succeed first, each EV1 command advances lastIV, and
 * selectApplication clears the mode and key. The file helpers encode their parameters
 * little-endian and go through executeCommand, while selectApplication sends its frame directly.
 */
package com.mirivo.rfid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The Class DESFire.
 */
public class DESFire
{
    
    /** The simulate. */
    static private boolean SIMULATE = false;
    
    /** The native 3des. */
    static private boolean NATIVE_3DES = false;

    /**
     * Communication modes for D40.
     */
    @SuppressWarnings("serial")
	final public HashMap<DESFireCommand, DESFireCommMode[]> CommandModeD40 = new HashMap<DESFireCommand, DESFireCommMode[]>() {
        {
            // Each value pairs the default protection for the sent frame (index 0) with that of
            // the reply (index 1). executeCommand reads a slot only when the caller passes null
            // for that direction, and commands absent from the map fall back to Plain. The map is
            // filled in the instance initializer of an anonymous HashMap subclass, which is why
            // the serial warning is suppressed.
            put(DESFireCommand.ReadDataNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.ReadDataISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.WriteDataNativeChaining, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.WriteDataISOChaining, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.GetValue, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.Credit, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.Debit, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.LimitedCredit, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.ReadRecordsNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.ReadRecordsISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.WriteRecordNativeChaining, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.WriteRecordISOChaining, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.UpdateRecordNativeChaining, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.UpdateRecordISOChaining, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.InitializeKeySet, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.FinalizeKeySet, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.RollKeySet, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
            put(DESFireCommand.CommitReaderID, new DESFireCommMode[]{DESFireCommMode.Mac, DESFireCommMode.Plain});
        }
    };
    
    /**
     * Communication modes for EV1 and EV2.
     */
    @SuppressWarnings("serial")
	final public HashMap<DESFireCommand, DESFireCommMode[]> CommandModeEV1EV2 = new HashMap<DESFireCommand, DESFireCommMode[]>() {
        {
            // Same [send, reply] layout as the D40 table, used in the EV1Mac branch. A null reply
            // slot, as for the login, value and data commands, leaves the reply at Plain unless
            // the caller names a mode.
            put(DESFireCommand.AbortTransaction, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.Authenticate, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.AuthenticateAES, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.AuthenticateEV2First, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.AuthenticateEV2NonFirst, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.AuthenticateISO, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ChangeFileSettings, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Full});
            put(DESFireCommand.ChangeKey, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ChangeKeyEV2, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ChangeKeySettings, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Full});
            put(DESFireCommand.ClearRecordFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CommitReaderID, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CommitTransaction, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateApplication, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateBackupDataFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateCyclicRecordFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateDelegatedApplication, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateLinearRecordFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateStdDataFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.CreateTransactionMACFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Full});
            put(DESFireCommand.CreateValueFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.Credit, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.Debit, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.DeleteApplication, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.DeleteFile, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.FinalizeKeySet, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.Format, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.FreeMem, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetApplicationIDs, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetCardUID, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Full});
            put(DESFireCommand.GetDFNames, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetDelegatedInfo, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetFileIDs, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetFileSettings, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetISOFileIDs, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetKeySettings, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetKeyVersion, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.GetValue, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.GetVersion, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.InitializeKeySet, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            put(DESFireCommand.LimitedCredit, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ReadDataNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ReadDataISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ReadRecordsNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.ReadRecordsISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.RollKeySet, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Mac});
            // selectApplication builds its frame by hand instead of calling executeCommand, so
            // that method does not consult this entry.
            put(DESFireCommand.SelectApplication, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Plain});
            put(DESFireCommand.SetConfiguration, new DESFireCommMode[]{DESFireCommMode.Plain, DESFireCommMode.Full});
            put(DESFireCommand.UpdateRecordNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.UpdateRecordISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.WriteDataNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.WriteDataISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.WriteRecordNativeChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
            put(DESFireCommand.WriteRecordISOChaining, new DESFireCommMode[]{DESFireCommMode.Plain, null});
        }
    };

    /** The authentication mode. */
    public DESFireAuthenticationMode authenticationMode;
    
    /** The session key. */
    public ByteArrayOutputStream sessionKey = new ByteArrayOutputStream();
    
    /** The key type. */
    public DESFireKeyType authenticationKeyType;
    
    /** The last IV. */
    private byte[] lastIV = {0, 0, 0, 0, 0, 0, 0, 0};
    
    /** The last key type. */
    private DESFireKeyType lastKeyType = DESFireKeyType.Aes;
    
    /** The m iso14443 a card. */
    private final ISO14443ACard mISO14443ACard;
    
    /**
     * Instantiates a new DESFire instance.
     *
     * @param isoDep the card
     */
    DESFire(ISO14443ACard isoDep) {
        // The link is fixed for the object's lifetime, and every login and command exchange is
        // sent through it.
        mISO14443ACard = isoDep;
    }

    /** The Zero. */
    private static byte[] Zero = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    
    /** The Rb. */
    private static byte[] Rb = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0x87};

    /**
     * Calculate cmac for the DesFire card.
     *
     * @param Kx the key
     * @param kx the initialization vector
     * @param M the message
     * @param iv receives the last encrypted block, may be null
     * @return the first half of the resulting CMAC
     */
    private static byte[] cardCMAC(byte[] Kx, byte[] kx, byte[] M, byte[] iv) {
        // Computes the full 16-byte AES CMAC, which also writes the last cipher block into iv when
        // iv is given.
        byte[] data = cryptoCMACAES(Kx, kx, M, iv);
        // Keeps the first half, so a 16-byte CMAC yields the 8-byte MAC that executeCommand
        // appends and compares in EV1 sessions.
        return Arrays.copyOfRange(data, 0, data.length / 2);
    }

    /**
     * Create Data file
     *
     * @param fileNo File number.
     * @param fileSize Size of the file.
     * @param temporaryFileSize Size of temporary file
     * @param mode Communication mode.
     * @param transactionLimit Limited transactions.
     * @param application Application to work with.
     * @throws RFIDException RFID error occurred.
     * @throws IOException IO error occurred.
     */
    private void createDataFile(int fileNo, int fileSize, Integer temporaryFileSize, DESFireCommMode mode, Integer transactionLimit, DESFireApplication application) throws RFIDException, IOException {

        // Builds the CreateStdDataFile parameters in this order: file byte, optional temporary
        // size, settings byte, optional limit, then size. All multi-byte values are little-endian.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Bit 0x80 on the file number selects the secondary application; for example, file 2 there
        // is sent as 0x82.
        out.write(fileNo | (application == DESFireApplication.Secondary ? 0x80 : 0x00));
        // A null temporaryFileSize omits both bytes rather than sending zeros, so the card
        // receives a shorter block.
        if ( temporaryFileSize != null ) {
            out.write(temporaryFileSize & 0xFF);
            out.write(temporaryFileSize >> 8 & 0xFF);
        }
        // The 0x80 flag on the mode byte announces the two-byte transaction limit that follows.
        // Both are present only when transactionLimit is non-null.
        out.write(mode.value | (transactionLimit == null ? 0 : 0x80));
        if ( transactionLimit != null ) {
            out.write(transactionLimit & 0xFF);
            out.write(transactionLimit >> 8 & 0xFF);
        }
        // The size takes three bytes. For example, 300 (0x00012C) is written as 2C 01 00, and any
        // bits above 24 are dropped.
        out.write(fileSize & 0xFF);
        out.write(fileSize >> 8 & 0xFF);
        out.write(fileSize >> 16 & 0xFF);

        // Explicit Plain modes for both directions override the table defaults, and only status
        // 0x00 is accepted.
        executeCommand(DESFireCommand.CreateStdDataFile, out.toByteArray(), DESFireCommMode.Plain, DESFireCommMode.Plain, new int[]{0x00}, 0);
    }

    /**
     * Calculate CMAC.
     *
     * @param Kx the key
     * @param kx the initialization vector
     * @param M the message
     * @param iv receives the last encrypted block, may be null
     * @return resulting CMAC.
     */
    private static byte[] cryptoCMACAES(byte[] Kx, byte[] kx, byte[] M, byte[] iv) {
        // L is the AES encryption of a zero block under the key. The two subkeys k1 and k2 of the
        // CMAC construction are derived from it.
        byte[] zero_iv = new byte[16];
        byte[] L = Util.encryptCBCAES(Kx, zero_iv, new byte[16], zero_iv);
        // Shifting left one bit, and XOR-ing Rb (0x87 in the last byte) when the dropped top bit
        // was set, doubles the value. k2 repeats the step on k1.
        byte[] k1 = Util.leftShiftOneBit(L);
        if ((L[0] & 0x80) != 0) {
            k1 = Util.xor(Rb, k1);
        }
        byte[] k2 = Util.leftShiftOneBit(k1);
        if ((k1[0] & 0x80) != 0) {
            k2 = Util.xor(Rb, k2);
        }

        // A message counts as complete when it is non-empty and a multiple of 16 bytes. For
        // example, 32 bytes is complete, while 20 bytes is not and is padded to 32 with 0x80 then
        // zeros.
        final boolean isLastBlockComplete = ((M.length + 15) / 16 != 0) && (M.length % 16 == 0);
        // An empty message yields no blocks, so removeLast would throw. executeCommand always
        // passes at least a command byte or a status byte.
        LinkedList<byte[]> listOfBlocks = splitToBlocks(paddedToBlock(M, 16, true), 16);
        byte[] lastBlock = listOfBlocks.removeLast();

        // Complete final blocks are masked with k1 and padded ones with k2, so the two cases
        // produce different MACs.
        lastBlock = isLastBlockComplete ? Util.xor(lastBlock, k1) : Util.xor(lastBlock, k2);

        // Chaining starts from kx instead of zeros, which lets an EV1 session carry the previous
        // MAC into the next one through lastIV.
        byte[] lastC = kx.clone();
        // Each block is XOR-ed with the previous cipher block and encrypted alone under a zero IV.
        // This gives the same result as CBC over the whole run.
        for (byte[] Mi : listOfBlocks) {
            byte[] c = Util.xor(Mi, lastC);
            byte[] blockIV = new byte[16];
            lastC = Util.encryptCBCAES(Kx, blockIV, c, blockIV);
        }

        // The masked final block goes through the same step, and its cipher block is the CMAC.
        byte[] x = Util.xor(lastBlock, lastC);
        byte[] finalIV = new byte[16];
        byte[] res = Util.encryptCBCAES(Kx, finalIV, x, finalIV);

        // Copies iv.length bytes of the result, so an 8-byte iv receives only the first half.
        if (iv != null) {
            System.arraycopy(res, 0, iv, 0, iv.length);
        }

        // Returns all 16 bytes; cardCMAC shortens the value.
        return res;
    }

    /**
     * Get number of block group.
     *
     * @param msg Message.
     * @param blockSize Size of the block.
     * @return Number of block groups.
     */
    private static int numBlocks(byte[] msg, int blockSize) {
        // Ceiling division: 17 bytes in 16-byte blocks gives (17 + 15) / 16 = 2, and 0 bytes gives
        // 0.
        return (msg.length + blockSize - 1) / blockSize;
    }

    /**
     * Get padded content data to contain alignment of defined block size.
     *
     * @param msg Message.
     * @param blockSize Size of the block.
     * @param putDelimiter True when 'magic' padding is required
     * @return Resulting array
     */
    private static byte[] paddedToBlock(byte[] msg, int blockSize, boolean putDelimiter) {
        // Aligned input, including an empty array, is returned as the same array, not a copy.
        int remainder = (msg.length % blockSize);
        if (remainder == 0) {
            return msg;
        }
        // For example, 5 bytes with block size 16 give a 16-byte array holding the message in
        // bytes 0-4, 0x80 at byte 5 when putDelimiter is set, and zeros after.
        byte[] res = new byte[msg.length + (blockSize - remainder)];
        System.arraycopy(msg, 0, res, 0, msg.length);
        if (putDelimiter) {
            res[msg.length] = (byte)0x80;
        }
        return res;
    }

    /**
     * Split data to blocks of defined size
     *
     * @param msg Source data.
     * @param blockSize Required block size.
     * @return Linked list of split items.
     */
    private static LinkedList<byte[]> splitToBlocks(byte[] msg, int blockSize) {
        // Each block is a fresh copy, so changing a block leaves msg untouched.
        LinkedList<byte[]> result = new LinkedList<byte[]>();

        int pos = 0;
        while (pos < msg.length) {

            // Only the final block can be short. For example, 20 bytes in blocks of 16 give one
            // 16-byte block and one 4-byte block.
            int currentBlockSize = Math.min(blockSize, msg.length - pos);

            byte[] block = new byte[currentBlockSize];
            System.arraycopy(msg, pos, block, 0, block.length);

            result.add(block);

            pos += blockSize;
        }

        return result;
    }

    /**
     * Derive a diversified key from the master key and the card UID.
     *
     * @param masterKey Master key.
     * @param keyType Key type.
     * @return Diversified key.
     * @throws RFIDException RFID error occurred.
     * @throws IOException IO error occurred.
     */
    public byte[] authenticateDiversifyKey(byte[] masterKey, DESFireKeyType keyType) throws RFIDException, IOException {

        // The diversification input is the byte 0x88 followed by the UID held by the card object.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        out.write(0x88);
        out.write(mISO14443ACard.uid);

        byte[] divInput = out.toByteArray();
        byte[] divKey;

        if (keyType == DESFireKeyType.Des) {
            // The master key is the encrypted data, and the diversification input serves as the
            // IV.
            divKey = Util.encryptCBC3DES(masterKey, divInput, masterKey, divInput);
        }
        else {
            // AES chains 16-byte blocks, so the input is zero-padded to one block for its IV.
            byte[] iv = Arrays.copyOf(divInput, 16);
            // Arrays.copyOf zero-fills a short input and cuts a longer one at 16 bytes. For
            // example, a 7-byte UID gives 8 input bytes followed by 8 zeros.
            divKey = Util.encryptCBCAES(masterKey, iv, masterKey, iv);
        }

        // Fix parity bits
        for (int i = 0; i < divKey.length; ++i) {
            // Sets the lowest bit of every byte: 0x34 becomes 0x35, and 0x35 is unchanged.
            divKey[i] = (byte)((divKey[i] & 0xFF) | 0x01);
        }

        return divKey;
    }

    /**
     * Authenticate ISO with fixed key.
     *
     * @param keyType the key type
     * @param masterKey the master key
     * @param keyIndex the key index
     * @param application the application
     * @throws RFIDException the rFID exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void authenticateISOWithFixedKey(DESFireKeyType keyType, byte[] masterKey, int keyIndex, DESFireApplication application) throws RFIDException, IOException {

        // The block size follows the cipher, 8 bytes for DES and 16 for AES. The random numbers
        // and the zero IV use the same length.
        final int blockSize = (keyType == DESFireKeyType.Des) ? 8 : 16;
        final byte[] kx = new byte[blockSize];

        // 0x1A opens the DES exchange and 0xAA the AES one. The key number carries 0x80 for the
        // secondary application.
        byte[] handshake = keyType == DESFireKeyType.Des ?
                new byte[] {0x1A, (byte)(keyIndex | (application == DESFireApplication.Secondary ? 0x80 : 0x00))}:
                new byte[] {(byte)0xAA, (byte)(keyIndex | (application == DESFireApplication.Secondary ? 0x80 : 0x00))};

        // The card must answer with status 0xAF, meaning it awaits the second frame. The payload
        // is its encrypted random number.
        final byte[] enc_RndB = mISO14443ACard.isoTransceive(handshake, new int[] {0xAF}, 0, 0).data;

        // IV block starts as zero for both DES and AES and is chained through all steps
        byte[] RndB;

        if (keyType == DESFireKeyType.Des) {
            RndB = Util.decryptCBC3DES(masterKey, kx, enc_RndB, kx);
        }
        else {
            RndB = Util.decryptCBCAES(masterKey, kx, enc_RndB, kx);
        }

        // The rotated copy is what the card expects back, while RndB itself stays unrotated for
        // building the session key.
        byte[] RndB_rot = RndB.clone();
        Util.rol(RndB_rot, RndB_rot.length);

        //Generate RndA
        byte[] rndA = new byte[blockSize];
        // A fresh challenge is drawn on every call, and the card must return it rotated to show it
        // holds the same key.
        new SecureRandom().nextBytes(rndA);

        // Concat RndA with RndB' get (RndA + RndB')
        byte[] rndA_rndBrot = Util.concatByteArrays(rndA, RndB_rot);

        // Encrypt (RndA + RndB') with PICC master key
        byte[] enc_rndA_rndB;

        if (keyType == DESFireKeyType.Des) {
            enc_rndA_rndB = Util.encryptCBC3DES(masterKey, kx, rndA_rndBrot, kx);
        }
        else {
            enc_rndA_rndB = Util.encryptCBCAES(masterKey, kx, rndA_rndBrot, kx);
        }

        // SEND encrypted stuffs to PICC
        byte[] resp = mISO14443ACard.isoTransceive(Util.concatByteArrays(new byte[] {(byte)0xAF},  enc_rndA_rndB), new int[] {0x00}, 0, 0).data;

        // The card's reply decrypts to RndA rotated; ror undoes the rotation before the
        // comparison, and clone keeps the rotated buffer separate from the decryption output.
        byte[] RndAbis;
        if (keyType == DESFireKeyType.Des) {
            RndAbis = Util.decryptCBC3DES(masterKey, kx, resp, kx).clone();
        }
        else {
            RndAbis = Util.decryptCBCAES(masterKey, kx, resp, kx).clone();
        }

        Util.ror(RndAbis, RndAbis.length);

        // RndA'' = RndA ?

        if (Arrays.equals(rndA, RndAbis) == false) {
            // Code -20 marks a failed cryptographic check. It is thrown before any session field
            // changes, so a failed attempt keeps the previous session.
            throw new RFIDException(-20);
        }

        // Store Session Key
        sessionKey.reset();
        // The session key takes four bytes from each nonce. For DES the order is RndA[0..3],
        // RndB[0..3], RndA[4..7], RndB[4..7], 16 bytes in total; for AES the last two pieces come
        // from bytes 12..15.
        sessionKey.write(Arrays.copyOfRange(rndA, 0, 4));
        sessionKey.write(Arrays.copyOfRange(RndB, 0, 4));
        sessionKey.write(Arrays.copyOfRange(rndA, blockSize - 4, blockSize));
        sessionKey.write(Arrays.copyOfRange(RndB, blockSize - 4, blockSize));

        // Both DES and AES logins through this method route later commands to the CMAC-based
        // EV1Mac branch of executeCommand.
        authenticationMode = DESFireAuthenticationMode.EV1Mac;
        // Zeroing lastIV at the block size starts the CMAC chain afresh. lastKeyType later selects
        // AES or 3DES when decrypting Full replies.
        lastIV = new byte[blockSize];
        lastKeyType = keyType;
    }

    /**
     * Perform native authentication.
     *
     * @param masterKey Master key.
     * @param keyIndex Key index.
     * @throws RFIDException RFID error occurred.
     * @throws IOException IO error occurred.
     */
    public void authenticateNativeWithFixedKey(byte[] masterKey, int keyIndex) throws RFIDException, IOException {
        // Uses the primary application.
        authenticateNativeWithFixedKey(masterKey, keyIndex, DESFireApplication.Primary);
    }

    /**
     * Perform native authentication.
     *
     * @param masterKey Master key.
     * @param keyIndex Key index.
     * @param application Application to work with.
     * @throws RFIDException RFID error occurred.
     * @throws IOException IO error occurred.
     */
    public void authenticateNativeWithFixedKey(byte[] masterKey, int keyIndex, DESFireApplication application) throws RFIDException, IOException {

        // Command 0x0A starts the native login. The card must reply with status 0xAF and its
        // encrypted RndB.
        final byte[] encryptedKeyB = mISO14443ACard.isoTransceive(
                new byte[] {(byte)0x0A, (byte)(keyIndex | (application == DESFireApplication.Secondary ? 0x80 : 0x00))},
                new int[] {0xAF}, 0, 0).data;

        // IV Block for Signature==0
        final byte[] IV0 = new byte[8];

        // Calculate RndB
        final byte[] RndB = Util.decryptCBC3DES(masterKey, IV0, encryptedKeyB, IV0);

        // The card expects this rotated copy back, while RndB stays unrotated for the session key.
        final byte[] RndBprime = RndB.clone();
        Util.rol(RndBprime, RndBprime.length);

        // Generate and encrypt RndA
        final byte[] RndA = new byte[8];
        new SecureRandom().nextBytes(RndA);

        // Concat two random numbers
        final byte[] RndA_RndBprime = Util.concatByteArrays(RndA, RndBprime);

        // Calculate response
        final byte[] IV1 = new byte[8];
        // The outgoing blocks are produced with decryptCBC3DES, each under a fresh zero IV rather
        // than a running chain.
        final byte[] encryptedRndA = Util.decryptCBC3DES(masterKey, IV1, RndA, IV1);

        // Calculate
        final byte[] IV2 = new byte[8];
        // Chaining is done by hand: the second block is RndB' XOR the first output, then run
        // through the same operation.
        final byte[] xoredRndARndBprime = Util.xor(RndBprime, encryptedRndA);
        final byte[] encryptedRndARndBprime = Util.decryptCBC3DES(masterKey, IV2, xoredRndARndBprime, IV2);
        final byte[] response = Util.concatByteArrays(encryptedRndA, encryptedRndARndBprime);

        // Send response
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The frame is 0xAF followed by both response blocks, and the card must answer with status
        // 0x00.
        os.write(0xAF);
        os.write(response);
        final byte[] encryptedRndAprime = mISO14443ACard.isoTransceive(os.toByteArray(), new int[] {0x00}, 0, 0).data;

        //Decrypt card response
        final byte[] IV3 = new byte[8];
        // The card returns RndA rotated, and after ror it has to equal the original challenge.
        final byte[] RndAprime = Util.decryptCBC3DES(masterKey, IV3, encryptedRndAprime, IV3).clone();
        Util.ror(RndAprime, RndAprime.length);

        // Check authentication
        if (Arrays.equals(RndA, RndAprime) == false) {
            // This is thrown before sessionKey is reset, so the previous session stays in place.
            throw new RFIDException(-20);
        }

        // Store Session Key
        sessionKey.reset();
        // The first half of the session key is RndA[0..3] followed by RndB[0..3].
        sessionKey.write(Arrays.copyOfRange(RndA, 0, 4));
        sessionKey.write(Arrays.copyOfRange(RndB, 0, 4));

        // When both 8-byte halves of the master key are equal, the first half is repeated so the
        // session key also has equal halves. Otherwise, bytes 4..7 of each nonce fill it.
        if (Arrays.equals(Arrays.copyOfRange(masterKey, 0, 8), Arrays.copyOfRange(masterKey, 8, 16))) {
            sessionKey.write(Arrays.copyOfRange(RndA, 0, 4));
            sessionKey.write(Arrays.copyOfRange(RndB, 0, 4));
        }
        else {
            sessionKey.write(Arrays.copyOfRange(RndA, 4, 8));
            sessionKey.write(Arrays.copyOfRange(RndB, 4, 8));
        }

        // D40Mac selects the 3DES MAC branch. lastIV becomes 8 zero bytes, and lastKeyType DES is
        // used for Full decryption.
        authenticationMode = DESFireAuthenticationMode.D40Mac;
        lastIV = new byte[8];
        lastKeyType = DESFireKeyType.Des;
    }

    /**
     * Sends one frame, the command byte followed by data, protected according to
     * authenticationMode; with no mode set, the frame goes out unchanged. A null commandMode or
     * respondMode falls back to the matching table slot, then to Plain. allowedErrors and
     * transactionTimeout are handed to isoTransceive. MAC mismatches and bad Full padding or CRC
     * throw RFIDException(-20).
     */
    public IsoTransceiveResult executeCommand(DESFireCommand command, byte[] data, DESFireCommMode commandMode, DESFireCommMode respondMode, int[] allowedErrors, int transactionTimeout) throws RFIDException, IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Put command
        out.write(command.value);

        // Null data sends the command byte alone, as getFileIDs does.
        if (data != null) {
            out.write(data);
        }

        if (authenticationMode != null) {

            switch (authenticationMode) {
            case D40Mac: {
                // The caller's mode wins; otherwise the D40 table's send slot applies, and
                // commands outside the table go out Plain.
                commandMode = commandMode != null ? commandMode : CommandModeD40.containsKey(command) ? CommandModeD40.get(command)[0] : DESFireCommMode.Plain;
                if (commandMode == null)
                {
                    commandMode = DESFireCommMode.Plain;
                }

                // The reply mode resolves the same way, and a null table slot also means Plain.
                DESFireCommMode responseMode = DESFireCommMode.Plain;
                if (respondMode != null) {
                    responseMode = respondMode;
                }
                else if (CommandModeD40.containsKey(command)) {
                    DESFireCommMode commMode = CommandModeD40.get(command)[1];

                    if (commMode != null) {
                        responseMode = commMode;
                    }
                }

                byte[] dataBytes = out.toByteArray();
                byte[] iv = new byte[8];
                // The D40 MAC is the first four bytes of the 3DES-CBC output over the whole frame,
                // command byte included, under a zero IV. Nothing carries over between commands.
                byte[] crc = Arrays.copyOfRange(Util.encryptCBC3DES(sessionKey.toByteArray(), iv, dataBytes, iv), 0, 4);

                // The MAC is computed every time but appended only in Mac mode.
                if (commandMode == DESFireCommMode.Mac) {
                    out.write(crc);
                }

                IsoTransceiveResult result = mISO14443ACard.isoTransceive(out.toByteArray(), allowedErrors, transactionTimeout);

                if (responseMode == DESFireCommMode.Mac) {

                    // The last four reply bytes are the card's MAC. They are removed before the
                    // check, so callers receive only the payload, and the status byte is not part
                    // of this MAC.
                    byte[] receivedMac = Arrays.copyOfRange(result.data, result.data.length - crc.length, result.data.length);
                    result = new IsoTransceiveResult(result.status, Arrays.copyOfRange(result.data, 0, result.data.length - crc.length));
                    iv = new byte[8];
                    crc = Arrays.copyOfRange(Util.encryptCBC3DES(sessionKey.toByteArray(), iv, result.data, iv), 0, 4);

                    if (Arrays.equals(crc, receivedMac) == false){
                        throw new RFIDException(-20);
                    }
                }

                // This branch is chosen by the caller's respondMode argument rather than the
                // resolved mode; the D40 table holds no Full entry.
                if (respondMode == DESFireCommMode.Full) {

                    byte[] response;
                    if (lastKeyType == DESFireKeyType.Aes) {
                        // The session key decrypts the reply starting from lastIV, with the cipher
                        // chosen by the type of the last login.
                        response = Util.decryptCBCAES(sessionKey.toByteArray(), lastIV, result.data, lastIV);
                    }
                    else {
                        response = Util.decryptCBC3DES(sessionKey.toByteArray(), lastIV, result.data, lastIV);
                    }

                    // The plaintext is data, four CRC bytes, 0x80, then zero padding. For example,
                    // d0 d1 c0 c1 c2 c3 80 00 puts the marker at 6, which becomes 2 once the CRC
                    // is removed, leaving d0 d1.
                    int position = Util.findLastIndexOf(response, (byte)0x80);
                    // Fewer than four bytes before the marker cannot hold the CRC, so the reply is
                    // rejected.
                    if (position < 4) {
                        throw new RFIDException(-20);
                    }

                    // Remove CRC
                    position -= 4;

                    IsoTransceiveResult unpadded = new IsoTransceiveResult(result.status, Arrays.copyOfRange(response, 0, position));
                    // The CRC is read little-endian and must equal the JAMCRC of the payload
                    // followed by the status byte.
                    long crc32 = Util.littleEndianBytesToInt(response, position, 4);

                    if (crc32 != Util.calcJAMCRC(Util.concatByteArrays(unpadded.data, new byte[]{(byte)unpadded.status}))) {
                        throw new RFIDException(-20);
                    }

                    return unpadded;
                }

                return result;
            }
            case EV1Mac: {
                // Mode resolution mirrors the D40 branch but uses the EV1/EV2 table.
                commandMode = commandMode != null ? commandMode : CommandModeEV1EV2.containsKey(command) ? CommandModeEV1EV2.get(command)[0] : DESFireCommMode.Plain;
                if (commandMode == null) {
                    commandMode = DESFireCommMode.Plain;
                }

                DESFireCommMode responseMode = DESFireCommMode.Plain;
                if (respondMode != null) {
                    responseMode = respondMode;
                }
                else
                {
                    responseMode = DESFireCommMode.Plain;

                    if (CommandModeEV1EV2.containsKey(command)) {
                        DESFireCommMode commMode = CommandModeEV1EV2.get(command)[1];

                        if (commMode != null) {
                            responseMode = commMode;
                        }
                    }
                }

                // cardCMAC writes into lastIV, so the chain moves on for every command whether or
                // not the MAC is sent. The reply check and Full decryption then start from the
                // updated value.
                byte[] cmac = cardCMAC(sessionKey.toByteArray(), lastIV, out.toByteArray(), lastIV);

                if (commandMode == DESFireCommMode.Mac) {
                    out.write(cmac);
                }

                IsoTransceiveResult result = mISO14443ACard.isoTransceive(out.toByteArray(), allowedErrors, transactionTimeout);

                // The reply MAC is the trailing 8 bytes. It covers the payload followed by the
                // status byte and is chained from the lastIV just updated.
                if (responseMode == DESFireCommMode.Mac) {

                    byte[] receivedMac = Arrays.copyOfRange(result.data, result.data.length - cmac.length, result.data.length);
                    result = new IsoTransceiveResult(result.status, Arrays.copyOfRange(result.data, 0, result.data.length - cmac.length));

                    byte[] calculatedCmac = cardCMAC(sessionKey.toByteArray(), lastIV, Util.concatByteArrays(result.data, new byte[]{(byte)result.status}), lastIV);

                    if (Arrays.equals(calculatedCmac, receivedMac) == false) {
                        throw new RFIDException(-20);
                    }
                }

                // Here the resolved mode decides, so a Full table entry such as GetCardUID's also
                // triggers decryption.
                if (responseMode == DESFireCommMode.Full) {

                    byte[] response;
                    if (lastKeyType == DESFireKeyType.Aes) {
                        response = Util.decryptCBCAES(sessionKey.toByteArray(), lastIV, result.data, lastIV);
                    }
                    else {
                        response = Util.decryptCBC3DES(sessionKey.toByteArray(), lastIV, result.data, lastIV);
                    }

                    int position;
                    // Scans backwards past the zero padding to the last non-zero byte.
                    for (position = response.length - 1; position >= 0; --position) {
                        // Detect end of padding
                        if (response[position] != 0x00) {
                            break;
                        }
                    }
                    // An all-zero plaintext leaves position at -1. Clamping it to 0 lets the next
                    // checks reject the reply as too short.
                    if (position < 0) {
                        position = 0;
                    }
                    // If the last non-zero byte is not 0x80, there is no marker and that byte ends
                    // the CRC. For example, 16 bytes ending in a non-zero CRC byte give 15, then
                    // 16, then 12 after removing the CRC, leaving 12 data bytes.
                    if (response[position] != (byte)0x80) {
                        ++position;
                    }
                    if (position < 4) {
                        throw new RFIDException(-20);
                    }
                    // Remove CRC
                    position -= 4;

                    IsoTransceiveResult unpadded = new IsoTransceiveResult(result.status, Arrays.copyOfRange(response, 0, position));
                    long crc32 = Util.littleEndianBytesToInt(response, position, 4);

                    // This is the same JAMCRC check as in the D40 branch, over the payload and
                    // status byte.
                    if (crc32 != Util.calcJAMCRC(Util.concatByteArrays(unpadded.data, new byte[]{(byte)unpadded.status}))) {
                        throw new RFIDException(-20);
                    }

                    return unpadded;
                }

                return result;
            }
            case EV2Full:
                // EV2Full sends the frame unchanged, with no MAC or encryption added here.
                return mISO14443ACard.isoTransceive(out.toByteArray(), allowedErrors, transactionTimeout);
            default:
                throw new IllegalArgumentException("Invalid authentication mode");
            }
        }
        else {
            // The unauthenticated path uses the four-argument isoTransceive with 0 as the third
            // argument, like the login exchanges.
            return mISO14443ACard.isoTransceive(out.toByteArray(), allowedErrors, 0, transactionTimeout);
        }
    }

    public int[] getFileIDs() throws RFIDException, IOException {

        // With null modes the table decides. After an EV1 login, the reply's trailing MAC is
        // checked and stripped by executeCommand.
        byte[] fileIDs = executeCommand(DESFireCommand.GetFileIDs, null, null, null, new int[]{0x00}, 0).data;

        // Each byte is a file number, and & 0xFF maps signed bytes to 0..255; for example,
        // (byte)0x81 = -127 becomes 129.
        int[] fids = new int[fileIDs.length];
        for (int i = 0; i < fids.length; ++i) {
            fids[i] = fileIDs[i] & 0xFF;
        }

        return fids;
    }

    public DESFireFileInfo getFileInfo(int fileNo) throws RFIDException, IOException {
        return getFileInfo(fileNo, DESFireApplication.Primary);
    }

    public DESFireFileInfo getFileInfo(int fileNo, DESFireApplication application) throws RFIDException, IOException {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Bit 0x80 on the file number selects the secondary application.
        stream.write(fileNo | (application == DESFireApplication.Secondary ? 0x80 : 0x00));

        byte[] data = executeCommand(DESFireCommand.GetFileSettings, stream.toByteArray(), null, null, new int[]{0x00}, 0).data;

        // fromData receives fileNo without the application flag bit.
        return DESFireFileInfo.fromData(fileNo, data);
    }

    public byte[] getRealUID() throws RFIDException, IOException {
        // Forces a Full reply. With no authentication mode set, executeCommand does not decrypt,
        // so the raw card bytes are returned.
        return executeCommand(DESFireCommand.GetCardUID, new byte[]{}, DESFireCommMode.Plain, DESFireCommMode.Full, new int[]{0x00}, 0).data;
    }

    public byte[] readFile(int fileNo, int offset, int length, DESFireCommMode commMode) throws RFIDException, IOException {
        // Uses the primary application.
        return readFile(fileNo, offset, length, commMode, DESFireApplication.Primary);
    }

    public byte[] readFile(int fileNo, int offset, int length, DESFireCommMode commMode, DESFireApplication application) throws RFIDException, IOException {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        stream.write(fileNo | (application == DESFireApplication.Secondary ? 0x80 : 0x00));
        // The offset and length each take three bytes, little-endian; for example, offset 0x000120
        // becomes 20 01 00.
        stream.write(offset & 0xFF);
        stream.write(offset >> 8 & 0xFF);
        stream.write(offset >> 16 & 0xFF);

        stream.write(length & 0xFF);
        stream.write(length >> 8 & 0xFF);
        stream.write(length >> 16 & 0xFF);

        // The request always goes out Plain, and commMode governs only the reply. In an EV1
        // session, a null commMode falls back to Plain because the table's reply slot is null.
        return executeCommand(DESFireCommand.ReadDataISOChaining, stream.toByteArray(), DESFireCommMode.Plain, commMode, new int[]{0x00}, 0).data;
    }

    public void selectApplication(int appId) throws RFIDException, IOException {
        // Selects a single application with no second identifier.
        selectApplication(appId, null);
    }

    public void selectApplication(int appId, Integer secondaryAppId) throws RFIDException, IOException {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // The frame is built by hand with the command byte first, so no MAC is added whatever the
        // session state.
        stream.write(DESFireCommand.SelectApplication.value);
        // The identifier takes three bytes, little-endian; for example, 0x123456 is sent as 56 34
        // 12.
        stream.write(appId & 0xFF);
        stream.write(appId >> 8 & 0xFF);
        stream.write(appId >> 16 & 0xFF);

        // An optional second identifier follows the first in the same three-byte format.
        if (secondaryAppId != null) {
            stream.write(secondaryAppId & 0xFF);
            stream.write(secondaryAppId >> 8 & 0xFF);
            stream.write(secondaryAppId >> 16 & 0xFF);
        }

        mISO14443ACard.isoTransceive(stream.toByteArray(), new int[]{0x00}, 0);
        // Clears the session, so later commands take executeCommand's unauthenticated path until
        // another login. lastIV is left as is and is reset by the next login.
        authenticationMode = null;
        sessionKey.reset();
    }

    public void writeFile(int fileNo, byte[] data, DESFireCommMode commMode, DESFireApplication application) throws RFIDException, IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Bit 0x80 on the file number selects the secondary application.
        stream.write(fileNo | (application == DESFireApplication.Secondary ? 0x80 : 0x00));
        // The offset is fixed at zero, so every write starts at the beginning of the file.
        stream.write(0x00);
        stream.write(0x00);
        stream.write(0x00);

        // The length comes from data in three little-endian bytes, followed by the payload; for
        // example, 10 bytes give 0A 00 00.
        stream.write(data.length & 0xFF);
        stream.write(data.length >> 8 & 0xFF);
        stream.write(data.length >> 16 & 0xFF);
        stream.write(data);

        // The payload always goes out Plain, and commMode sets only the protection expected on the
        // reply.
        executeCommand(DESFireCommand.WriteDataISOChaining, stream.toByteArray(), DESFireCommMode.Plain, commMode, new int[]{0x00}, 0);
    }

}
