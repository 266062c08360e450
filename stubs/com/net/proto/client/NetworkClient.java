// Stand-in for the app's network library (not served by any registry): the exchange requests'
// sender, the same sender as com.common.proto.net.RequestSender under the name they call it by.
package com.net.proto.client;

import com.common.proto.net.RequestSender;

/** Posts exchange request packets; see RequestSender. */
public class NetworkClient extends RequestSender {
    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }
}
