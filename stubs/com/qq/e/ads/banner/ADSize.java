// Stand-in for the ad SDK's banner sizes (not in the repo).
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
