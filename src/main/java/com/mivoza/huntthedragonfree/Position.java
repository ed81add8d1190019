/*
 * Holds a mutable pair of integer x and y coordinates.
 */
package com.mivoza.huntthedragonfree;

class Position{
    public int x, y;
}
