package com.dordalor.im;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImErrorInfo;

oneway interface IConnectionListener {
    void onStateChanged(IImConnection connection, int state, in ImErrorInfo error);
    void onUserPresenceUpdated(IImConnection connection);
    void onUpdatePresenceError(IImConnection connection, in ImErrorInfo error);
}
