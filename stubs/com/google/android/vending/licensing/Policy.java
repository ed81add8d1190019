// Stand-in for the licensing library's Policy, which no registry serves: the server's response
// values only.
package com.google.android.vending.licensing;

public interface Policy {

    int LICENSED = 256;

    int NOT_LICENSED = 561;

    int RETRY = 291;
}
