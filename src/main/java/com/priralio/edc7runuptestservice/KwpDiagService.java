package com.priralio.edc7runuptestservice;

import com.priralio.diagcom.management.DiagServiceComProtocol;

import java.util.Arrays;

import static com.priralio.edc7runuptestservice.KwpDiagServiceMacro.*;

/**
 * The KWP2000 services of the cylinder shut-off test, sent to the EDC7 unit over the link that the
 * diagnostic program hands in. Each returns 0 on the unit's positive response, else -1.
 */
public class KwpDiagService {

    private static final KwpDiagService sInstance = new KwpDiagService();

    /**
     * Volatile, so a request on another thread sees the latest link set.
     */
    private volatile DiagServiceComProtocol mComProtocol = null;

    public static KwpDiagService instance() {
        return sInstance;
    }

    public void setComProtocol(DiagServiceComProtocol comProtocol) {
        this.mComProtocol = comProtocol;
    }

    /** Asks the unit to shut off one injector (1 to 6). */
    public int shutOffRequest(byte injector, byte mode) {
        return request(new byte[]{SID_START_ROUTINE_BY_LOCAL_ID, ROUTINE_CYLINDER_SHUT_OFF, injector, mode}, null);
    }

    /** Reads one local id; its data bytes are copied into para.inOutBuf. */
    public int readDataByLocalId(int localId, KwpDiagServiceMacro.ParaInOutBuf para) {
        return request(new byte[]{SID_READ_DATA_BY_LOCAL_ID, (byte) localId}, para);
    }

    /** Asks the unit to end the shut-off. */
    public int shutOffStop() {
        return request(new byte[]{SID_STOP_ROUTINE_BY_LOCAL_ID, ROUTINE_CYLINDER_SHUT_OFF}, null);
    }

    private int request(byte[] req, KwpDiagServiceMacro.ParaInOutBuf para) {
        // Read once into a local so a link changed meanwhile can't be half used; no link counts as
        // a failure.
        DiagServiceComProtocol comProtocol = this.mComProtocol;
        byte[] resp = (null == comProtocol) ? null : comProtocol.sendAndReceive(req);

        // 肯定响应：SID + 0x40，后跟请求的本地标识
        if (null == resp || resp.length < 2
                || resp[0] != (byte) (req[0] + POSITIVE_RESPONSE_OFFSET) || resp[1] != req[1]) {
            return -1;
        }
        // E.g. a read of 0x05 sends 21 05; a reply 61 05 0A 1B gives inOutBuf 0A 1B. On -1 para is
        // left as it was.
        if (null != para) {
            para.inOutBuf = Arrays.copyOfRange(resp, 2, resp.length);
        }
        return 0;
    }
}
