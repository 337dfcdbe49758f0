package es.talrolin.pos.platform.Pinpad.ClearOne;

/**
 * Result code and message from fields 0 and 1 of a terminal response. 0 is an approved operation,
 * 1 asks for the DCC step (ACK_DCC, then the final response) and any other code is an error whose
 * message is the terminal's text.
 */
public class ResultCode {
    private static final int SUCCESS = 0;
    private static final int DCC = 1;

    private int code;
    private String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isDCC() {
        return code == DCC;
    }

    public String getDescription() {
        return message;
    }
}
