// Stand-in for the Umeng social share SDK (served by no registry here): no network, no real share.
package com.umeng.socialize.bean;

/** What a share was made from. */
public class SocializeEntity {
}
