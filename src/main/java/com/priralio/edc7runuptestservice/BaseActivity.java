package com.priralio.edc7runuptestservice;

import android.app.Activity;

import com.priralio.diagcom.management.DiagServiceComProtocol;

/**
 * A test screen that the diagnostic program opens; the program hands it its link to the engine
 * unit through SetTestServiceComObj.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Returns a status; the tests expect 0 once the link is taken.
     */
    public abstract int SetTestServiceComObj(DiagServiceComProtocol comObj);
}
