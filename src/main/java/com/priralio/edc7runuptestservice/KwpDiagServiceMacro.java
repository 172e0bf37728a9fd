package com.priralio.edc7runuptestservice;

/**
 * KWP2000 (ISO 14230-3) constants of the requests sent to the EDC7 unit.
 */
public class KwpDiagServiceMacro {

    /**
     * Positive responses start with these plus 0x40: 0x61, 0x71 and 0x72.
     */
    public final static byte SID_READ_DATA_BY_LOCAL_ID      = 0x21;
    public final static byte SID_START_ROUTINE_BY_LOCAL_ID  = 0x31;
    public final static byte SID_STOP_ROUTINE_BY_LOCAL_ID   = 0x32;

    /** A positive response carries the request's SID plus this. */
    public final static byte POSITIVE_RESPONSE_OFFSET       = 0x40;

    /** Routine local id of the cylinder shut-off test. */
    public final static byte ROUTINE_CYLINDER_SHUT_OFF      = 0x01;

    /** Carries the data bytes of a response, after its SID and local id. */
    public static class ParaInOutBuf {
        /**
         * Starts empty, so a reader never finds null before the first successful read.
         */
        public byte[] inOutBuf = new byte[0];
    }
}
