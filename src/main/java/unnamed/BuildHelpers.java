/*
 * Static helpers used across the program: string and StringBuilder assembly, small int and float
 * arithmetic, reading and writing Parcels, and filling CameraX SurfaceCombinations. Each method is
 * self-contained and keeps no state. The builder-returning forms let callers keep appending, while
 * the finishWith forms append the tail and return the String. Null String arguments to append
 * calls come out as the text null, but a null prefix passed to a StringBuilder constructor throws.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class BuildHelpers {
    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static String combine(String a, String b) {
        return a + b;
    }

    public static String combineThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Maps value linearly around pivot; for example, value 5, pivot 2, scale 3 and factor 1 give 1
     * + 3 × 3 = 10.
     */
    public static float offset(float value, float pivot, float scale, float factor) {
        return factor + (value - pivot) * scale;
    }

    /**
     * Integer division truncates toward zero: (7 − 2) / 2 + 1 = 3, while (2 − 7) / 2 + 1 = −1. A
     * divisor of 0 throws ArithmeticException.
     */
    public static int divide(int numerator, int denominator, int divisor, int remainder) {
        return remainder + (numerator - denominator) / divisor;
    }

    /**
     * Reads one item per call and returns the next loop index, so a caller repeats the call until
     * the index reaches its count.
     */
    public static int readParcelableList(
        Parcelable.Creator creator,
        Parcel parcel,
        ArrayList sink,
        int index,
        int step
    ) {
        Object item = creator.createFromParcel(parcel);
        sink.add(item);
        return index + step;
    }

    // Adds one config to the given combination, stores currentCombination in the list and starts a new, empty combination.
    public static SurfaceCombination appendTwoStringConfigs(
        SurfaceConfig.ConfigType configType,
        SurfaceConfig.ConfigSize configSize,
        SurfaceCombination combination,
        ArrayList list,
        SurfaceCombination currentCombination
    ) {
        // The new config goes into combination, while the list receives currentCombination, which
        // the caller supplies separately.
        combination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        list.add(currentCombination);
        SurfaceCombination newCombination = new SurfaceCombination();
        // The caller continues with this fresh combination for the next group of configs.
        return newCombination;
    }

    // Returns the element that lies offsetFromEnd positions before the end of the list.
    public static Object last(List items, int offsetFromEnd) {
        // offsetFromEnd 1 yields the last element and 2 the one before it; 0 or a value above
        // size() throws IndexOutOfBoundsException.
        return items.get(items.size() - offsetFromEnd);
    }

    public static String concatInt(String prefix, int value) {
        // The int is written as decimal text: prefix "id=" and 42 give "id=42".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatString(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String appendString(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * append(char) adds the character itself, not its numeric code: value 3 with ')' gives "3)".
     */
    public static String finishWithIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishWithInt(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishWithLong(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishWithStrings(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The boolean is written as "true" or "false".
     */
    public static String finishWithBoolean(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder builderOf(String value) {
        // Starts empty, so a null value becomes the text null instead of throwing, unlike the
        // prefix forms.
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * second is unboxed for writeInt, so passing null throws NullPointerException; the two ints
     * are written in argument order and must be read back in that order.
     */
    public static void writeTwoInts(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second);
    }

    /**
     * The configs are added in argument order: the first type and size pair first, then the
     * second.
     */
    public static void addTwoSurfaceConfigs(
        SurfaceConfig.ConfigType firstType,
        SurfaceConfig.ConfigSize firstSize,
        SurfaceCombination combination,
        SurfaceConfig.ConfigType secondType,
        SurfaceConfig.ConfigSize secondSize
    ) {
        combination.addSurfaceConfig(SurfaceConfig.create(firstType, firstSize));
        combination.addSurfaceConfig(SurfaceConfig.create(secondType, secondSize));
    }
}
