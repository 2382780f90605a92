// Stand-in for the Chartboost SDK's callbacks.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public class ChartboostDelegate {
    public void didCacheRewardedVideo (String location) { }
    public void didCompleteRewardedVideo (String location, int reward) { }
    public void didFailToLoadRewardedVideo (String location, CBError.CBImpressionError error) { }
}
