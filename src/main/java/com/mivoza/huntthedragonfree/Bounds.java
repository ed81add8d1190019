/*
 * Holds four integer rectangle edges as public, mutable fields.
 */
package com.mivoza.huntthedragonfree;

class Bounds{
    public int right, left, top, bottom;
}
