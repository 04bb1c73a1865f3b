package com.dordalor.im;

import com.dordalor.im.IImConnection;

interface IRemoteImService {
    /** Creates the connection of the account, or returns the one it has. */
    IImConnection createConnection(long providerId, long accountId);

    /** The connection of the provider, or null. */
    IImConnection getConnection(long providerId);
}
