// Stand-in for the Umeng social share SDK (served by no registry here): no network, no real share.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
