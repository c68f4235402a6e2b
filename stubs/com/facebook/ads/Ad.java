// Stand-in for the Facebook Audience Network SDK's Ad: the common type of every ad object; no ad ever loads.
package com.facebook.ads;

public interface Ad {
}
