package com.dordalor.im;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImErrorInfo;

oneway interface IConnectionListener {
    void onConnectionStateChange(IImConnection connection, int state, in ImErrorInfo error);
}
