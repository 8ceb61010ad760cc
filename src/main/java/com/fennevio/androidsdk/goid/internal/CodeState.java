/*
 * Plain mutable holder of five ints and two chars, with no behaviour or checks.
 */
package com.fennevio.androidsdk.goid.internal;

public final class CodeState {
    public int fifthInt;
    public int firstInt;
    public char firstChar;
    public int fourthInt;
    public char secondChar;
    public int secondInt;
    public int thirdInt;
}
