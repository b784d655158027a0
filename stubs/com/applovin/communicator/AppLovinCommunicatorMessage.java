// Stand-in for the AppLovin ad SDK.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {}
