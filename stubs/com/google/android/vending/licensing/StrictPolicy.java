// Stand-in for the licensing library's StrictPolicy, which no registry serves: the Policy the
// title screen hands to the checker.
package com.google.android.vending.licensing;

public class StrictPolicy implements Policy {
}
