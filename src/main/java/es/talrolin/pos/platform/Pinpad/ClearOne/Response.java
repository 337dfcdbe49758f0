/*
 * Parses a pinpad reply into a ResultCode and TransactionData. The first two fields are the code
 * and its message. The rest are read only for DCC or successful codes, while failures carry an
 * empty TransactionData.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

public class Response {
    private TransactionData data;
    private ResultCode code;

    private Response(ResultCode code) {
        this.code = code;
        this.data = new TransactionData();
    }

    private Response (ResultCode code, TransactionData data) {
        this.code = code;
        this.data = data;
    }

    public TransactionData getData() {
        return data;
    }

    public ResultCode getCode(){
        return code;
    }

    public static Response create(byte[] data) {
        String[] campos = FrameParser.Parse(data);

        if (campos.length < 2)
            throw new IllegalArgumentException("Buffer should contain at least response code and response message");

        ResultCode code = new ResultCode(
                Integer.parseInt(campos[0].trim()), campos[1].trim()
        );

        // DCC is tested before success, so a DCC reply never takes the failure path here.
        if (code.isDCC())
            return new Response(code, TransactionData.fromPinpadDCC(campos));

        if (!code.isSuccess())
            return new Response(code);

        return new Response(code, TransactionData.fromPinpad(campos));
    }

    /**
     * Used for the reply after ACK_DCC: the frame is parsed normally, and then the DCC data saved
     * from the earlier reply is set on its TransactionData.
     */
    public static Response create(byte[] data, DCCData dccData) {
        Response response = create(data);
        return new Response(
               response.getCode(),
               response.getData().setDccData(dccData)
        );
    }
}
