package com.mirivo.universalreader;

import com.mirivo.smartcard.AnswerToReset;
import com.mirivo.smartcard.ResponseAPDU;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Multifunctional card reader
 */
public final class UniversalReader
{
    private static final int IO_TIME = 5000;
    private static final int BARCODE_IO_TIME = 6000;
    private static final int PACKET_HEADER_SIZE = 4;
    private static final int PACKET_MAX_SIZE = 2048;

    private static final int COMMAND_IDENTIFICATION = (byte)0x01;
    private static final int COMMAND_POWER = (byte)0x02;
    private static final int COMMAND_SMARTCARD_AVAILABLE = (byte)0x03;
    private static final int COMMAND_GET_STATUS = (byte)0x05;
    private static final int COMMAND_SMARTCARD_SELECT = (byte)0x06;
    private static final int COMMAND_SMARTCARD_RESET = (byte)0x10;
    private static final int COMMAND_SMARTCARD_APDU_OUT = (byte)0x11;
    private static final int COMMAND_SMARTCARD_APDU_IN = (byte)0x12;
    private static final int COMMAND_SMARTCARD_C_APDU = (byte)0x13;
    private static final int COMMAND_BARCODE_READ = (byte)0x21;
    private static final int COMMAND_TOUCHSCREEN_GET_COORDINATES = (byte)0x31;
    private static final int COMMAND_MIFARE = (byte)0x39;

    private static final int COMMAND_CAPABILITIES = 0xFE;

    public static final int BUTTON_MODE_NONE = 0;
    public static final int BUTTON_MODE_BARCODE = 1;
    public static final int BUTTON_MODE_STATUS = 2;

    public static final int ERROR_0K = 0x00;
    public static final int ERROR_INVALID = 0x01;
    public static final int ERROR_NOTPERMITTED = 0x02;
    public static final int ERROR_CARD = 0x03;
    public static final int ERROR_SYNTAX = 0x04;
    public static final int ERROR_NORESPONCE = 0x05;
    public static final int ERROR_NODATA = 0x06;
    public static final int ERROR_BARCODE = 0x10;
    public static final int ERROR_BARCODE_NODATA = 0x11;
    public static final int ERROR_BARCODE_INVALID = 0x12;
    public static final int ERROR_BARCODE_NOTPRESENT = 0x13;

    public static final int ERROR_MIFARE_TIMEOUT = -1;
    public static final int ERROR_MIFARE_COLLISION = -2;
    public static final int ERROR_MIFARE_PARITY = -3;
    public static final int ERROR_MIFARE_FRAME = -4;
    public static final int ERROR_MIFARE_CRC = -5;
    public static final int ERROR_MIFARE_FIFO = -6;
    public static final int ERROR_MIFARE_EEPROM = -7;
    public static final int ERROR_MIFARE_KEY = -8;
    public static final int ERROR_MIFARE_GENERIC = -9;
    public static final int ERROR_MIFARE_AUTHENTICATION = -10;
    public static final int ERROR_MIFARE_CODE = -11;
    public static final int ERROR_MIFARE_BIT = -12;
    public static final int ERROR_MIFARE_ACCESS = -13;
    public static final int ERROR_MIFARE_VALUE = -14;

    private static final int STATUS_ERROR = 0x01;
	private static final int STATUS_PRESSED = 0x02;
    private static final int STATUS_AUTO = 0x04;
    private static final int STATUS_MULTI_FRAME = 0x08;

    public static final int CAPABILITY_DEBUG = 0x00000001;
    public static final int CAPABILITY_SMARTCARD = 0x00000002;
    public static final int CAPABILITY_BARCODE = 0x00000004;
    public static final int CAPABILITY_TOUCHSCREEN = 0x00000008;
    public static final int CAPABILITY_GSM = 0x00000010;
    public static final int CAPABILITY_MIFARE = 0x00000020;
    public static final int CAPABILITY_BUTTON = 0x00000040;
    public static final int CAPABILITY_LCD2X16 = 0x00000080;
    public static final int CAPABILITY_FIRMWARE = 0x00000100;
    public static final int CAPABILITY_MAGNETIC = 0x00000200;
    public static final int CAPABILITY_EV15 = 0x00000400;
	
    private static boolean sDebug;

    private final InputStream mBaseInputStream;
    private final OutputStream mBaseOutputStream;
    private final byte[] mDataBuffer;

    private int mDataBufferLength;
    private int mLastStatusByte1;
    private int mLastStatusByte2;
    private IOException mLastError;

    private int mIOTime = IO_TIME;
    private int mBarcodeIOTime = BARCODE_IO_TIME;

    private ConnectionListener mConnListener;
    private CardListener mCardListener;
    private ButtonListener mButtonListener;
    private BarcodeListener mBarcodeListener;

    /**
     * Connection status listener.
     */
    public interface ConnectionListener
    {
        void onDisconnect();
    }

    /**
     * Card event listener.
     */
    public interface CardListener
    {
        /**
         * Is invoked in case of card event.
         * @param passed true if card was passed successfully or false
         * otherwise.
         */
         void onReadCard(boolean passed);
    }

    /**
     * Button event listener.
     */
    public interface ButtonListener
    {
        /**
         * Is invoked in case of button event.
         * @param pressed true if the button is pressed or false otherwise.
         */
        void OnButtonStateChanged(boolean pressed);
    }

    /**
     * Barcode event listener.
     */
    public interface BarcodeListener
    {
        /**
         * Is invoked in case of barcode event.
         * @param symbology the barcode symbology.
         * @param data the barcode data.
         */
        void onReadBarcode(int symbology, byte[] data);
    }

    /**
     * Controller of smart card reader.
     */
    public final class SmartCardReader
    {
        private SmartCardReader()
        {
        }

        /**
         * Answer to reset.
         * @return the response to reset command.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public AnswerToReset reset() throws
                UniversalReaderException, IOException
        {
            byte[] result = executeCmd(COMMAND_SMARTCARD_RESET);
            return new AnswerToReset(result);
        }

        /**
         * Determines if the smart card is present.
         * @return true if smart card is present.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public boolean isCardPresent() throws UniversalReaderException, IOException
        {
            byte result[] = executeCmd(COMMAND_SMARTCARD_AVAILABLE);
            return result[0] != 0;
        }

        /**
         * Set the power of smart card.
         * @param on true to set power otherwise power will be disconnected.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void setPower(boolean on) throws UniversalReaderException, IOException
        {
            byte arg[] = (on) ? new byte[]{ 0x01 } : new byte[]{ 0x00 };
            executeCmd(COMMAND_POWER, arg);
        }

        /**
         * Select file with specified id.
         * @param id the file identifier.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void select(int id) throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]{ (byte)id };
            executeCmd(COMMAND_SMARTCARD_SELECT, arg);
        }

        /**
         * Read single apdu from smart card.
         * @param data apdu.
         * @return the responce.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public ResponseAPDU read(byte[] data) throws UniversalReaderException, IOException
        {
            if (data == null)
            {
                throw new NullPointerException("The data is null.");
            }

            byte[] result = executeCmd(COMMAND_SMARTCARD_APDU_IN, data);
            return new ResponseAPDU(result);
        }

        /**
         * Read single apdu from smart card.
         * @param cla apdu class.
         * @param ins apdu instruction.
         * @param p1 apdu parameter 1.
         * @param p2 apdu parameter 2.
         * @param le apdu parameter le.
         * @return the responce.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public ResponseAPDU read(int cla, int ins, int p1, int p2, int le) throws IOException,
                UniversalReaderException
        {
            byte arg[] = new byte[]{ (byte)(cla & 0xFF), (byte)(ins & 0xFF),
                    (byte)(p1  & 0xFF), (byte)(p2  & 0xFF), (byte)(le  & 0xFF)};
            byte[] result = executeCmd(COMMAND_SMARTCARD_APDU_IN, arg);
            return new ResponseAPDU(result);
        }

        /**
         * Write single apdu from smart card.
         * @param data apdu.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public ResponseAPDU write(byte[] data) throws UniversalReaderException, IOException
        {
            if (data == null)
            {
                throw new NullPointerException("The data is null.");
            }

            byte[] result = executeCmd(COMMAND_SMARTCARD_APDU_OUT, data);
            return new ResponseAPDU(result);
        }

        /**
         * Write single apdu to smart card.
         * @param cla apdu class.
         * @param ins apdu instruction.
         * @param p1 apdu parameter 1.
         * @param p2 apdu parameter 2.
         * @param data apdu body.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         * @return apdu responce.
         */
        public ResponseAPDU write(int cla, int ins, int p1, int p2, byte[] data) throws
                UniversalReaderException, IOException
        {
            int lc = (data != null) ? data.length : 0;
            byte arg[] = new byte[5 + lc];
            arg[0] = (byte)(cla & 0xFF);
            arg[1] = (byte)(ins & 0xFF);
            arg[2] = (byte)(p1  & 0xFF);
            arg[3] = (byte)(p2  & 0xFF);
            arg[4] = (byte)(lc  & 0xFF);
            if (lc > 0)
            {
                System.arraycopy(data, 0, arg, 5, lc);
            }

            byte[] result = executeCmd(COMMAND_SMARTCARD_APDU_OUT, arg);
            return new ResponseAPDU(result);
        }

        /**
         * Transmit complex apdu.
         * @param data the complex apdu.
         * @return the apdu responce.
         * @throws UniversalReaderException  the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public ResponseAPDU transmit(byte[] data) throws UniversalReaderException, IOException
        {
            if (data == null)
            {
                throw new NullPointerException("The data is null.");
            }

            byte[] result = executeCmd(COMMAND_SMARTCARD_C_APDU, data);
            return new ResponseAPDU(result);
        }

        /**
         * Transmit complex apdu.
         * @param cla apdu class.
         * @param ins apdu instruction.
         * @param p1 apdu parameter 1.
         * @param p2 apdu parameter 2.
         * @param data apdu body.
         * @return the apdu responce.
         * @throws UniversalReaderException  the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public ResponseAPDU transmit(int cla, int ins, int p1, int p2, byte[] data) throws
                UniversalReaderException, IOException
        {
            int lc = (data != null) ? data.length : -1;
            byte arg[] = new byte[5 + lc];
            arg[0] = (byte)(cla & 0xFF);
            arg[1] = (byte)(ins & 0xFF);
            arg[2] = (byte)(p1  & 0xFF);
            arg[3] = (byte)(p2  & 0xFF);
            if (lc > -1)
            {
                arg[4] = (byte)(lc  & 0xFF);
                System.arraycopy(data, 0, arg, 5, lc);
            }

            byte[] result = executeCmd(COMMAND_SMARTCARD_C_APDU, arg);
            return new ResponseAPDU(result);
        }

        /**
         * Transmit complex apdu.
         * @param data a collection of complex apdu.
         * @throws UniversalReaderException  the operation can not be executed.
         * @throws IOException I/O error occurred.
         * @return a collection of apdu responces.
         */
        public List<ResponseAPDU> transmit(List<byte[]> data) throws
                UniversalReaderException, IOException
        {
            //  Build commads
            ByteArrayOutputStream outStream = new ByteArrayOutputStream(PACKET_MAX_SIZE);
            List<ResponseAPDU> response = new ArrayList<ResponseAPDU>(data.size());

            synchronized (UniversalReader.this)
            {
                clear();

                int apduCount = 0;
                for (byte[] arg : data)
                {
                    outStream.write(COMMAND_SMARTCARD_C_APDU);
                    outStream.write(0x00);
                    outStream.write(arg.length >> 8);
                    outStream.write(arg.length);
                    outStream.write(arg);
                    apduCount++;
                }

                byte[] packet = outStream.toByteArray();
                UniversalReader.this.write(packet, 0, packet.length);

                for (int i = 0; i < apduCount; i++)
                {
                    byte[] result = UniversalReader.this.response(mIOTime);
                    if ((mLastStatusByte1 & STATUS_ERROR) != 0)
                    {
                        throw new UniversalReaderException(mLastStatusByte2);
                    }

                    response.add(new ResponseAPDU(result));
                }
            }

            return response;
        }
    }

    /**
     * Controller of a Mifare smart card.
     */
    public final class MifareReader
    {
        private MifareReader()
        {
        }

        private void checkMifareStatus(byte status) throws UniversalReaderException
        {
            if (status != 0)
            {
                throw new UniversalReaderException(status);
            }
        }

        /**
         * Set the power of Mifare antenna.
         * @param on true to set power, otherwise power will be disconnected.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void setPower(boolean on) throws UniversalReaderException, IOException
        {
            byte arg[] = (on) ? new byte[]{ 0x00, 0x01 } : new byte[]{ 0x00, 0x00 };
            executeCmd(COMMAND_MIFARE, arg);
        }

        /**
         * Configurate Mifare smart card
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void config() throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]{ 0x01 };
            byte[] result = executeCmd(COMMAND_MIFARE, arg);

            checkMifareStatus(result[0]);
        }

        /**
         * Load key.
         * @param type key type
         * @param key key data.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void loadKey(int type, byte[] key) throws UniversalReaderException, IOException
        {
            if (key == null)
            {
                throw new NullPointerException("The key is null");
            }

            if (key.length != 6)
            {
                throw new IllegalArgumentException("The key.length is invalid");
            }

            byte arg[] = new byte[]
            {
                (byte)0x0D,
                (byte)(type & 0xFF),
                key[0], key[1], key[2], key[3], key[4], key[5]
            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Request card.
         * @param all - false to request one card, true to request multiple cards.
         * @return card type/s
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public int request(boolean all) throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]{ 0x02, (byte)((all) ? 1 : 0) };
            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
            return ((result[1] & 0xFF) << 8) + (result[2] & 0xFF);
        }

        /**
         * Collision.
         * @return CardSNR
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public int anticollision() throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]{ 0x03 };
            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
            int serialNumber = ((result[1] & 0xFF) << 24) +
                    ((result[2] & 0xFF) << 16) +
                    ((result[3] & 0xFF) << 8) +
                    (result[4] & 0xFF);
            return serialNumber;
        }

        /**
         * Select.
         * @param serialNumber - card serial number.
         * @return card size in KB
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public int select(int serialNumber) throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]
            {
                

            };
            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
            int size = (result[1] & 0xFF);
            return size;
        }

        /**
         * Authenticate.
         * @param type - key type.
         * @param number - key number.
         * @param serialNumber - card serial number.
         * @param block - block number
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public void authenticate(int type, int number, int serialNumber, int block)
                throws IOException, UniversalReaderException
        {
            byte arg[] = new byte[]
            {

            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Authenticate.
         * @param serialNumber - card serial number.
         * @param block - block number
         * @param type - key type.
         * @param key - key.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public void authenticate(int serialNumber, int block, int type, byte[] key)
                throws IOException, UniversalReaderException
        {
            if (key == null)
            {
                throw new NullPointerException("The key is null");
            }

            if (key.length != 6)
            {
                throw new IllegalArgumentException("The key.length is invalid");
            }

            byte arg[] = new byte[]
            {
                (byte)0x05,
                key[0], key[1], key[2], key[3], key[4], key[5],
                (byte)(type & 0xFF),
                (byte)(serialNumber >> 24),
                (byte)(serialNumber >> 16),
                (byte)(serialNumber >> 8),
                (byte)(serialNumber & 0xFF),
                (byte)(block & 0xFF)
            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Read block.
         * @param block - block number.
         * @return data.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public byte[] read(int block) throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]
            {
                (byte)0x06,
                (byte)(block & 0xFF),
            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);

            byte[] data = new byte[result.length - 1];
            System.arraycopy(result, 1, data, 0, data.length);
            return data;
        }

        /**
         * Write block.
         * @param block block number.
         * @param data data block.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void write(int block, byte[] data) throws UniversalReaderException, IOException
        {
            if (data == null)
            {
                throw new NullPointerException("The data is null");
            }

            if (data.length != 16)
            {
                throw new IllegalArgumentException("The data.length is invalid");
            }

            byte arg[] = new byte[18];
            arg[0] = (byte)0x07;
            arg[1] = (byte)(block & 0xFF);
            System.arraycopy(data, 0, arg, 2, data.length);

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Write block.
         * @param block block number.
         * @param data data block.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void write(int block, int data) throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]
            {
               

            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Read from EEPROM.
         * @param address - pointer.
         * @param count - count.
         * @return data.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public byte[] readEeprom(int address, int count) throws IOException, UniversalReaderException
        {
            byte arg[] = new byte[]
            {

            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);

            byte[] data = new byte[result.length - 1];
            System.arraycopy(result, 1, data, 0, data.length);
            return data;
        }

        /**
         * Write to EEPROM.
         * @param address pointer.
         * @param data data block.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public void writeEeprom(int address, byte[] data) throws IOException, UniversalReaderException
        {
            if (data == null)
            {
                throw new NullPointerException("The data is null");
            }

            if (data.length < 1 || data.length > 0xFF)
            {
                throw new IllegalArgumentException("The data.length is invalid");
            }

            byte arg[] = new byte[3 + data.length];
            arg[0] = (byte)0x0B;
            arg[1] = (byte)(address >> 8);
            arg[2] = (byte)(address & 0xFF);
            System.arraycopy(data, 0, arg, 3, data.length);

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Subtract block.
         * @param block - block number.
         * @param serialNumber - card serial number.
         * @param value - given value.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public void decrement(int value, int serialNumber, int block)
                throws IOException, UniversalReaderException
        {
            byte arg[] = new byte[]
            {

            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Add block.
         * @param block - block number.
         * @param serialNumber - card serial number.
         * @param value - given value.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public void increment(int value, int serialNumber, int block)
                throws IOException, UniversalReaderException
        {
            byte arg[] = new byte[]
            {

            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Transfer block.
         * @param value - given value.
         * @param serialNumber - card serial number.
         * @param block - block number.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public void restore(int value, int serialNumber, int block)
                throws IOException, UniversalReaderException
        {
            byte arg[] = new byte[]
            {

            };

            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }

        /**
         * Get card serial number.
         * @return serial number.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public int getSerialNumber() throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]{ 0x0A };
            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);

            int serialNumber = ((result[1] & 0xFF) << 24)
                    + ((result[2] & 0xFF) << 16)
                    + ((result[3] & 0xFF) << 8)
                    + (result[4] & 0xFF);

            return serialNumber;
        }

        /**
         * Set card to sleep.
         * @throws UniversalReaderException - the operation can not be executed.
         * @throws IOException - I/O error occurred.
         */
        public void halt() throws UniversalReaderException, IOException
        {
            byte arg[] = new byte[]{ 0x09 };
            byte[] result = executeCmd(COMMAND_MIFARE, arg);
            checkMifareStatus(result[0]);
        }
        
    }

    /**
     * Controller of barcode reader.
     */
    public final class BarcodeReader
    {
        private BarcodeReader()
        {
        }

        /**
         * Read barcode data.
         * @return a barcode data.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public String read() throws UniversalReaderException, IOException
        {
            byte[] result = executeCmd(COMMAND_BARCODE_READ, new byte[0], mBarcodeIOTime);
            return new String(result);
        }
    }

    /**
     * Interface to touchscreen hardware of device.
     */
    public final class TouchScreen
    {
        private TouchScreen()
        {
        }

        /**
         * Retrieves a TouchEvent array of events from touch driver.
         * @return An array of TouchEvent objects or null if no events
         * is collected from last call of this method.
         * @throws UniversalReaderException the operation can not be executed.
         * @throws IOException I/O error occurred.
         */
        public TouchEvent[] getEvents() throws UniversalReaderException, IOException
        {
            final byte[] data = executeCmd(COMMAND_TOUCHSCREEN_GET_COORDINATES);
            if (data.length == 0)
            {
                return null;
            }
            else
            {
                return TouchEvent.obtainArray(data);
            }
        }
    }

    /**
     * Create new instance of UniversalReader.
     * @param in the input stream.
     * @param out the output stream.
     */
    public UniversalReader(final InputStream in, final OutputStream out)
    {
        if (in == null)
        {
            throw new NullPointerException("The in is null.");
        }

        mBaseInputStream = in;

        if (out == null)
        {
            throw new NullPointerException("The out is null.");
        }

        mBaseOutputStream = out;

        mDataBuffer = new byte[PACKET_MAX_SIZE * 8];
        new Thread(() -> readDataThreadProc()).start();
    }

    /**
     * Gets barcode reader.
     * @return The barcode reader object.
     */
    public BarcodeReader getBarcodeReader()
    {
        return new BarcodeReader();
    }

    /**
     * Gets ISO7816-4 smart card reader.
     * @return The card reader object.
     */
    public SmartCardReader getSmartCardReader()
    {
        return new SmartCardReader();
    }

    /**
     * Gets Mifare card reader;
     * @return The card reader object.
     */
    public MifareReader getMifareReader()
    {
        return new MifareReader();
    }

    /**
     * Gets a touch screen of device.
     * @return the touch screen interface.
     */
    public TouchScreen getTouchScreen()
    {
        return new TouchScreen();
    }

    /**
     * Gets the IO timeout in milliseconds.
     * @return IO timeout in milliseconds.
     */
    public int getIOTime()
    {
        return mIOTime;
    }

    /**
     * Sets the IO timeout in milliseconds.
     * @param time IO timeout in milliseconds.
     */
    public void setIOTime(int time)
    {
        mIOTime = time;
    }

    /**
     * Gets the barcode IO timeout in milliseconds.
     * @return barcode IO timeout in milliseconds.
     */
    public int getBarcodeIOTime()
    {
        return mBarcodeIOTime;
    }

    /**
     * Sets the barcode IO timeout in milliseconds.
     * @param time barcode IO timeout in milliseconds.
     */
    public void setBarcodeIOTime(int time)
    {
        mBarcodeIOTime = time;
    }

    /**
     * Enables or disables debug messages to System.out.
     * @param enabled true to enable debug messages or false to disable it.
     */
    public static void setDebug(boolean enabled)
    {
        sDebug = enabled;
    }

    /**
     * Get device identification.
     * @return - device identification.
     * @throws UniversalReaderException - the operation can not be executed.
     * @throws IOException - I/O error occurred.
     */
    public String getIdentification() throws UniversalReaderException, IOException
    {
        byte[] result = executeCmd(COMMAND_IDENTIFICATION);
        return new String(result, 0, result.length - 2);
    }

    /**
     * Converts a byte array to hexadecimal string.
     * @param data the byte array.
     * @param offset the start offset in array.
     * @param length the number of bytes to convert.
     * @return hexadecimal string.
     */
    private static String byteArrayToHexString(byte[] data, int offset, int length)
    {
        final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char[] out = new char[length * 3];

        int i;
        int outIndex = 0;
        for (i = 0; i < length; i++)
        {
            int value = data[offset + i];

            int highDigit = (value >> 4) & 0x0F;
            out[outIndex++] = DIGITS[highDigit];

            int lowDigit = (value & 0x0F);
            out[outIndex++] = DIGITS[lowDigit];

            out[outIndex++] = ' ';
        }

        return new String(out, 0, outIndex);
    }

    /**
     * Writes a debug message to system output.
     * @param message debug message.
     */
    private void debug(String message)
    {
        if (sDebug)
        {
            System.out.println(message);
        }
    }

    /**
     * Writes a debug message to system output.
     * @param message debug message.
     * @param data the byte array.
     * @param offset the start offset in array.
     * @param length the number of bytes to print.
     */
    private void debug(String message, byte[] data, int offset, int length)
    {
        if (sDebug)
        {
            debug(message + byteArrayToHexString(data, offset, length) + "(" + length + ")");
        }
    }

    /**
     * Causes the currently executing thread to sleep (temporarily cease execution) for the
     * specified number of milliseconds.
     * @param time the length of time to sleep in milliseconds.
     */
    private void delay(long time)
    {
        try
        {
            Thread.sleep(time);
        }
        catch (InterruptedException ignore)
        {
        }
    }

    /**
     * Writes a byte array to the output stream.
     * @param data the data to write.
     * @param offs the start offset in the data.
     * @param len the number of bytes to write.
     * @throws IOException if an I/O error occurs. In particular, an IOException is thrown if the
     * output stream is closed.
     */
    private void write(byte[] data, int offs, int len) throws IOException
    {
        mBaseOutputStream.write(data, offs, len);
        mBaseOutputStream.flush();

        debug("<UniversalReader> >> ", data, offs, len);
    }

    /**
     * Reads a sequence of bytes from this input stream into the specified byte array.
     * @param data the buffer to read into.
     * @param offs the start offset in array b at which the data is written.
     * @param len the maximum number of bytes to read.
     * @return the total number of bytes read into the buffer.
     * @throws IOException if an I/O error occurs or the end of the stream has been reached.
     */
    private int read(byte[] data, int offs, int len) throws IOException
    {
        int l = mBaseInputStream.read(data, offs, len);
        if (l == -1)
        {
            throw new IOException("The end of the stream is reached");
        }

        if (l > 0)
        {
            debug("<UniversalReader> << ", data, offs, l);
        }

        return l;
    }

    private void readDataThreadProc()
    {
        byte[] buffer = new byte[PACKET_MAX_SIZE];

        try
        {
            int size = 0;

            while (mLastError == null)
            {
                size += read(buffer, size, buffer.length - size);

                while (size >= PACKET_HEADER_SIZE)
                {
                    int packetLength = (((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF)) + PACKET_HEADER_SIZE;
                    if (packetLength > buffer.length)
                    {
                        debug("<UniversalReader> Invalid packet length " + packetLength);
                        size = 0;
                        break;
                    }

                    if (size < packetLength)
                    {
                        break;
                    }

                    if ((buffer[0] & STATUS_AUTO) != 0)
                    {
                        processEvent(buffer, packetLength);
                    }
                    else
                    {
                        synchronized (mDataBuffer)
                        {
                            if (mDataBufferLength + packetLength > mDataBuffer.length)
                            {
                                mDataBufferLength = 0;
                            }

                            System.arraycopy(buffer, 0, mDataBuffer, mDataBufferLength, packetLength);
                            mDataBufferLength += packetLength;
                        }
                    }

                    size -= packetLength;
                    System.arraycopy(buffer, packetLength, buffer, 0, size);
                }

                delay(10);
            }
        }
        catch (IOException e)
        {
            if (mLastError == null)
            {
                mLastError = e;
            }
        }
        finally
        {
            raiseDisconnect();
        }
    }

    /**
     * Close the scanner socket.
     */
    public synchronized void close()
    {
        mLastError = new IOException("The object is closed");

        if (mBaseInputStream != null) try
        {
            mBaseInputStream.close();
        }
        catch (IOException ignore)
        {
        }

        if (mBaseOutputStream != null) try
        {
            mBaseOutputStream.close();
        }
        catch (IOException ignore)
        {
        }
    }

    /**
     * Clears the device input buffer.
     */
    private void clear()
    {
        synchronized (mDataBuffer)
        {
            mDataBufferLength = 0;
        }
    }

    /**
     * Sends a command to device. This method does not wait for any responses.
     * @param command the command.
     * @param data a packet to sends with command.
     * @throws IOException I/O error.
     */
    private void request(int command, byte[] data) throws IOException
    {
        byte[] packet = new byte[data.length + PACKET_HEADER_SIZE];

        if (data.length > PACKET_MAX_SIZE - PACKET_HEADER_SIZE)
        {
            throw new IllegalArgumentException("Invalid packet size");
        }

        packet[0] = (byte)command;
        packet[1] = (byte)0x00;
        packet[2] = (byte)(data.length >> 8);
        packet[3] = (byte)data.length;
        System.arraycopy(data, 0, packet, PACKET_HEADER_SIZE, data.length);

        write(packet, 0, packet.length);
    }

    /**
     * Waits packet from scanner.
     * @param timeout the maximum time in milliseconds to wait responses.
     * @return a received packet.
     * @throws IOException an IOException is thrown if the connection is lost
     * or scanner does not return a response within the specified timeout.
     */
    private byte[] response(int timeout) throws IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream(PACKET_MAX_SIZE);
        long endTime = System.currentTimeMillis() + timeout;

        for (;;)
        {
            if (mDataBufferLength > 0)
            {
                synchronized (mDataBuffer)
                {
                    mLastStatusByte1 = mDataBuffer[0] & 0xFF;
                    mLastStatusByte2 = mDataBuffer[1] & 0xFF;
                    int dataLen = ((mDataBuffer[2] & 0xFF) << 8) | (mDataBuffer[3] & 0xFF);
                    int packetLen = dataLen + PACKET_HEADER_SIZE;

                    output.write(mDataBuffer, PACKET_HEADER_SIZE, dataLen);

                    mDataBufferLength -= packetLen;
                    System.arraycopy(mDataBuffer, packetLen, mDataBuffer, 0, mDataBufferLength);

                    if ((mLastStatusByte1 & STATUS_MULTI_FRAME) == 0)
                    {
                        return output.toByteArray();
                    }

                    // More frames follow; fetch the next one without waiting
                    continue;
                }
            }

            if (endTime < System.currentTimeMillis())
            {
                throw new IOException("Timeout");
            }

            delay(10);
        }
    }

    /**
     * Send command to device and wait until response is received.
     * @param command command to send.
     * @return a packet received from device.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    private synchronized byte[] executeCmd(int command) throws UniversalReaderException, IOException
    {
        return executeCmd(command, new byte[0]);
    }

    /**
     * Send command to device and wait until response is received.
     * @param command command to send.
     * @param data a packet to sends with command.
     * @return a packet received from device.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    private synchronized byte[] executeCmd(int command, byte[] data) throws UniversalReaderException, IOException
    {
        return executeCmd(command, data, mIOTime);
    }

    /**
     * Send command to device and wait until response is received.
     * @param command command to send.
     * @param data a packet to sends with command.
     * @param timeout the maximum time in milliseconds to wait responses.
     * @return a packet received from device.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    private synchronized byte[] executeCmd(int command, byte[] data, int timeout)
            throws UniversalReaderException, IOException
    {
        clear();

        request(command, data);

        byte[] result = response(timeout);
        if ((mLastStatusByte1 & STATUS_ERROR) != 0)
        {
            throw new UniversalReaderException(mLastStatusByte2);
        }

        return result;
    }

    private void processEvent(byte[] packet, int length)
    {
        int status = packet[0] & 0xFF;
        int command = packet[1] & 0xFF;

        switch (command)
        {
            case 0x00:
                if (length > PACKET_HEADER_SIZE)
                {
                    int symbology = packet[4] & 0xFF;
                    int len = length - (PACKET_HEADER_SIZE + 1);
                    byte[] data = new byte[len];
                    System.arraycopy(packet, PACKET_HEADER_SIZE + 1, data, 0, data.length);
                    raiseReadBarcode(symbology, data);
                }
                else
                {
                    // Kept for isButtonPressed(false), which reads the last automatic message.
                    mLastStatusByte1 = status;
                    boolean pressed = (status & STATUS_PRESSED) != 0;
                    raiseButtonStateChanged(pressed);
                }
                break;

            case 0x82:
                raiseReadCard(false);
                break;

            default:
                break;
        }
    }

    private void raiseReadBarcode(final int symbology, final byte[] data)
    {
        if (mBarcodeListener != null)
        {
            final BarcodeListener l = mBarcodeListener;
            new Thread(() -> l.onReadBarcode(symbology, data)).start();
        }
    }

    private void raiseReadCard(final boolean passed)
    {
        if (mCardListener != null)
        {
            final CardListener l = mCardListener;
            new Thread(() -> l.onReadCard(passed)).start();
        }
    }

    private void raiseDisconnect()
    {
        if (mConnListener != null)
        {
            final ConnectionListener l = mConnListener;
            new Thread(() -> l.onDisconnect()).start();
        }
    }

    private void raiseButtonStateChanged(final boolean isPressed)
    {
        if (mButtonListener != null)
        {
            final ButtonListener l = mButtonListener;
            new Thread(() -> l.OnButtonStateChanged(isPressed)).start();
        }
    }

    /**
     * Obtain capabilities of the device.
     * @return the capability flags of the device.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    public int getCapabilities() throws UniversalReaderException, IOException
    {
        byte[] result = executeCmd(COMMAND_CAPABILITIES, new byte[0]);
        return	((result[0] & 0xFF) << 24) |
                ((result[1] & 0xFF) << 16) |
                ((result[2] & 0xFF) << 8) |
                (result[3] & 0xFF);
    }

    /**
     * Turn off the device.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    public void turnOff() throws UniversalReaderException, IOException
    {
        byte[] data = new byte[] { 0x03 };
        executeCmd(COMMAND_POWER, data);
    }

    /**
     * Plays simple sound.
     * @param frequency frequency in Hz
     * @param time time in milliseconds
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    public void playSound(int frequency, int time) throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
            0x09, 0x00,
            (byte)(frequency >> 8), (byte)frequency,
            (byte)(time >> 8), (byte)time
        };
        
        executeCmd(COMMAND_POWER, data);
    }

    /**
     * Enables or disables magnetic card reader.
     * @param enabled true to enable reader otherwise false.
     * @throws {@link UniversalReaderException} if the device does not support magnetic card reader
     * or the command can not be executed.
     * @throws {@link IOException} if I/O error occurred
     */
    public void enableMagneticCardReader(boolean enabled) throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
        };
        
        executeCmd(0x49, data);
    }

    /**
     * Enables or disables magnetic card reader events.
     * @param enabled true to enable events otherwise false.
     * @throws {@link UniversalReaderException} if the device does not support magnetic card reader
     * or the command can not be executed.
     * @throws {@link IOException} if I/O error occurred
     */
    public void enableMagneticCardReaderEvents(boolean enabled) throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
        };
        
        executeCmd(0x49, data);
    }

    /**
     * Read data from magnetic card track.
     * @param track the track number.
     * @return a byte data of magnetic track. The first byte in array represents magnetic
     * track status code.
     * @throws {@link UniversalReaderException} if the device does not support magnetic card reader
     * or the command can not be executed.
     * @throws {@link IOException} if I/O error occurred
     */
    public byte[] readTrackData(int track) throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
            0x03, (byte)track
        };

        return executeCmd(0x49, data);
    }

    /**
     * Show text on 2x16 display.
     * @param line1 line 1
     * @param line2 line 2
     * @throws {@link UniversalReaderException} if the command can not be executed.
     * @throws {@link IOException} if I/O error occurred
     */
    public void displayText(String line1, String line2) throws UniversalReaderException, IOException
    {
        byte[] bytes1 = line1.getBytes();
        byte[] bytes2 = line2.getBytes();
        
        byte[] data = new byte[16 + 16 + 1];
        
        data[0] = 0x0A;
        
        for(int i = 0; i < 16 && i < bytes1.length; i++)
        {
            data[1 + i] = bytes1[i];
        }
        
        for(int i = 0; i < 16 && i < bytes2.length; i++)
        {
            data[17 + i] = bytes2[i];
        }
        
        executeCmd(COMMAND_POWER, data);
    }

    /**
     * Set auto off timeout.
     * @param timeout the device off timeout in seconds.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred.
     */
    public void setAutoOff(int timeout) throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
            0x04,
            (byte)(timeout >> 8), (byte)timeout
        };
        
        executeCmd(COMMAND_POWER, data);
    }

    /**
     * Determines if the device button is pressed.
     * @param sync if true, sends packet to device in order to synchronize button state,
     * otherwise button status is taken from last automatic message.
     * @return true if the button is pressed.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred
     */
    public boolean isButtonPressed(boolean sync) throws UniversalReaderException, IOException
    {
        if (sync)
        {
            executeCmd(COMMAND_GET_STATUS);
        }

        return	(mLastStatusByte1 & STATUS_PRESSED) != 0;
    }

    /**
     * Determines if the device button is pressed.
     * @return true if the button is pressed.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred
     */
    public boolean isButtonPressed() throws UniversalReaderException, IOException
    {
        return isButtonPressed(true);
    }

    /**
     * Set button used mode.
     * @param mode button used mode.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred
     */
    public void setButton(int mode) throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
            0x08,
            (byte)mode
        };
        
        executeCmd(COMMAND_POWER, data);
    }

    /**
     * Get device serial number.
     * @return the serial number.
     * @throws UniversalReaderException the operation can not be executed.
     * @throws IOException I/O error occurred
     */
    public String getSerialNumber() throws UniversalReaderException, IOException
    {
        byte[] data = new byte[]
        {
            0x0C
        };

        byte[] result = executeCmd(COMMAND_POWER, data);
        StringBuilder output = new StringBuilder(16);
        for(int i = 0; i < result.length; i++)
        {
            if(result[i] == 0)
            {
                break;
            }
            
            output.append((char)result[i]);
        }
        
        return output.toString();
    }

    /**
     * Sets card event listener.
     * @param listener The event listener object.
     */
    public void setCardListener(CardListener listener)
    {
        mCardListener = listener;
    }

    /**
     * Sets button event listener.
     * @param listener The event listener object.
     */
    public void setButtonListener(ButtonListener listener)
    {
        mButtonListener = listener;
    }

    /**
     * Sets barcode event listener.
     * @param listener The event listener object.
     */
    public void setBarcodeListener(BarcodeListener listener)
    {
        mBarcodeListener = listener;
    }

    /**
     * Sets connection status listener.
     * @param listener The listener object.
     */
    public void setConnectionListener(ConnectionListener listener)
    {
        mConnListener = listener;
    }
}
