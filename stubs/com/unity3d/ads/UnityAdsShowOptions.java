// Stand-in for the Unity Ads SDK's show options (see UnityAds); the app sets none.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
