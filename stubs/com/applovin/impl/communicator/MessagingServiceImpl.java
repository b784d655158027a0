// Stand-in for the AppLovin ad SDK.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void b(AppLovinCommunicatorMessage message) {}
}
