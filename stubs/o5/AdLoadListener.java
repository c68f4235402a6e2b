// Stand-in for the ad-helper library's AdLoadListener (package o5): an empty listener; no ad ever loads.
package o5;

public class AdLoadListener {
}
