/*
 * Stand-in for the diagnostic program's link to the EDC7 engine unit (a device, not here). It
 * answers KWP2000 requests the way the unit would, from the state set on it: engine speed, the
 * condition bits that make it refuse a shut-off, and whether it is connected (if not: no answer).
 */
package com.priralio.diagcom.management;

public class DiagServiceComProtocol {

    private volatile boolean mConnected = true;
    private volatile int mEngineSpeed = 0;
    private volatile int mConditionBits = 0;
    private volatile int mShutOffInjector = 0;

    public void setConnected(boolean connected) {
        mConnected = connected;
    }

    public void setEngineSpeed(int rpm) {
        mEngineSpeed = rpm;
    }

    /** Local id 0x56: 0x02 clutch, 0x04 vehicle speed, 0x08 brake pedal, 0x10 engine speed over 2000. */
    public void setConditionBits(int bits) {
        mConditionBits = bits;
    }

    /** The injector that the unit has shut off, 0 for none. */
    public int getShutOffInjector() {
        return mShutOffInjector;
    }

    /** Sends one request to the unit and returns its response, or null when nothing answers. */
    public synchronized byte[] sendAndReceive(byte[] request) {
        if (!mConnected || request.length < 2) {
            return null;
        }
        byte sid = request[0];
        byte id = request[1];
        if (sid == 0x21 && id == 0x01) {
            return new byte[]{0x61, id, (byte) (mEngineSpeed >> 8), (byte) mEngineSpeed};
        } else if (sid == 0x21 && id == 0x56) {
            return new byte[]{0x61, id, (byte) mConditionBits};
        } else if (sid == 0x21) {
            return new byte[]{0x7F, sid, 0x31};
        } else if (sid == 0x31 && request.length >= 3) {
            if (mConditionBits != 0) {
                return new byte[]{0x7F, sid, 0x22};
            }
            mShutOffInjector = request[2];
            return new byte[]{0x71, id};
        } else if (sid == 0x32) {
            mShutOffInjector = 0;
            return new byte[]{0x72, id};
        }
        return new byte[]{0x7F, sid, 0x11};
    }
}
