// Stand-in for the CloudTech ad SDK's native ad data, which the Unity project brings at run time.
// The project only logs it, and the stand-in never sends one.
package com.cloudtech.ads.vo;

public class AdsNativeVO
{
}
