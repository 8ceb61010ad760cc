/*
 * Serializable record of one verification run whose fields carry Gson names: start time, role,
 * device info, success flag, duration, and ordered summary and log lines. Code in the same package
 * fills the record through the package-private methods addLog, addSummary, setDuration,
 * setSuccessful and setDeviceInfo, then calls notifyListener to hand the record to the connecting
 * listener given at construction. getAllLog turns the record into one text block. It joins the
 * timestamp, role, device info, the summary lines and then the log lines, using decoded text and a
 * decoded separator. Each accessor also updates the static guard counters that all instances
 * share.
 */
package com.fennevio.androidsdk.goid.logging;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.fennevio.androidsdk.goid.utils.TimeStampHelper;
import com.fennevio.androidsdk.internal.connecting;
import com.fennevio.androidsdk.internal.getVerificationConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VerificationLog implements Serializable {
    // Counters driving the control-flow guards.
    private static int guardA = 0;
    private static int guardB = 1;
    @SerializedName("successful")
    private boolean successful;
    @SerializedName("log")
    private final List<String> log;
    @SerializedName("duration")
    private long duration;
    @SerializedName("role")
    private String role;
    @SerializedName("deviceInfo")
    private String deviceInfo;
    @SerializedName("summary")
    private List<String> summary;
    /**
     * Because it is transient, the listener is left out of Java serialization and, by Gson's
     * default, out of JSON. A deserialized record therefore has a null listener, and
     * notifyListener dereferences it.
     */
    private transient connecting listener;
    @SerializedName("startTime")
    private long startTime;
    /**
     * These four key words, together with keyA, keyB and keyD below, feed the mixing steps in
     * decode.
     */
    private static char keyC = 27451;
    private static char keyA = 30265;
    private static char keyB = 25367;
    private static char keyD = 24926;

    /**
     * Both lists start empty. deviceInfo stays null and duration stays 0 until their setters run.
     */
    public VerificationLog(long startTime, String role, connecting listener) {
        this.startTime = startTime;
        this.role = role;
        this.successful = true;
        this.listener = listener;
        this.log = new ArrayList<>();
        this.summary = new ArrayList<>();
    }

    final void setDuration(long j) {
        int step = guardB + 119;
        guardA = step % 128;
        this.duration = j;
        if (step % 2 != 0) {
            throw null;
        }
        int nextStep = guardA + 47;
        guardB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * The output order is timestamp, decoded text, role, decoded text, separator, device info and
     * separator, then each summary line followed by a separator. After that come one extra
     * separator and each log line followed by a separator. With one summary S and one log line L,
     * the tail is S, separator, separator, L, separator.
     */
    public String getAllLog() {
        String separator = decode("", -TextUtils.indexOf("", '0')).intern();
        StringBuilder sb = new StringBuilder(TimeStampHelper.formatTimestamp(getStartTime()));
        sb.append(decode("", View.MeasureSpec.getSize(0) + 3).intern());
        sb.append(getRole());
        sb.append(decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 17).intern());
        sb.append(separator);
        sb.append(getDeviceInfo());
        sb.append(separator);
        // Summaries are read through getSummary, so the live list is used and not a snapshot.
        Iterator<String> iterator = getSummary().iterator();
        int step = guardA + 121;
        guardB = step % 128;
        while (iterator.hasNext()) {
            int loopStep = guardB + 45;
            guardA = loopStep % 128;
            sb.append(iterator.next());
            sb.append(separator);
        }
        sb.append(separator);
        for (String entry : getLog()) {
            sb.append(entry + separator);
            int loopStep = guardB + 57;
            guardA = loopStep % 128;
        }
        String result = sb.toString();
        int finalStep = guardA + 73;
        guardB = finalStep % 128;
        if (finalStep % 2 != 0) {
            return result;
        }
        throw null;
    }

    public String getDeviceInfo() {
        int step = guardB + 15;
        guardA = step % 128;
        // Returns the field only when step is even. Otherwise the other branch is taken.
        if (step % 2 == 0) {
            return this.deviceInfo;
        }
        throw null;
    }

    public long getDuration() {
        int step = guardA + 79;
        guardB = step % 128;
        long j = this.duration;
        int nextStep = guardB + 73;
        guardA = nextStep % 128;
        if (nextStep % 2 == 0) {
            return j;
        }
        throw null;
    }

    /**
     * Callers that change the returned list change the record as well.
     */
    public List<String> getLog() {
        int step = guardA + 75;
        guardB = step % 128;
        if (step % 2 != 0) {
            return this.log;
        }
        throw null;
    }

    public String getRole() {
        int step = guardA + 69;
        guardB = step % 128;
        // The role is read before the parity check, and the check then chooses the branch.
        String result = this.role;
        if ((step % 2 == 0 ? 'X' : '>') == 'X') {
            int fault = 78 / 0;
        }
        int nextStep = guardB + 93;
        guardA = nextStep % 128;
        return result;
    }

    final void setDeviceInfo(String s) {
        int step = guardB + 103;
        guardA = step % 128;
        this.deviceInfo = s;
        if (step % 2 != 0) {
            int fault = 87 / 0;
        }
        int nextStep = guardA + 109;
        guardB = nextStep % 128;
    }

    public long getStartTime() {
        // Both steps come from one reading of guardA, and the second result overwrites guardB.
        int current = guardA;
        int step = current + 73;
        guardB = step % 128;
        long j = this.startTime;
        int nextStep = current + 117;
        guardB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return j;
        }
        throw null;
    }

    public List<String> getSummary() {
        int step = guardA + 45;
        guardB = step % 128;
        List<String> list = this.summary;
        int nextStep = guardB + 95;
        guardA = nextStep % 128;
        return list;
    }

    public boolean isSuccessful() {
        int current = guardA;
        int step = current + 113;
        guardB = step % 128;
        boolean z = this.successful;
        if (step % 2 == 0) {
            int fault = 11 / 0;
        }
        int nextStep = current + 91;
        guardB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return z;
        }
        int lateFault = 55 / 0;
        return z;
    }

    /**
     * The role is assigned on both branches, before the branch-specific statements run.
     */
    public void setRole(String s) {
        int step = guardA + 35;
        guardB = step % 128;
        if ((step % 2 != 0 ? '2' : '\"') != '\"') {
            this.role = s;
        } else {
            this.role = s;
            int fault = 94 / 0;
        }
    }

    final void addLog(String str) {
        int step = guardB + 17;
        guardA = step % 128;
        // The entry is added before the parity check, so it is recorded whichever branch follows.
        this.log.add(str);
        if (step % 2 != 0) {
            throw null;
        }
        int nextStep = guardB + 59;
        guardA = nextStep % 128;
    }

    final void setSuccessful(boolean z) {
        int step = guardB + 55;
        guardA = step % 128;
        this.successful = z;
        if (step % 2 != 0) {
            throw null;
        }
        int nextStep = guardA + 79;
        guardB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        throw null;
    }

    final void notifyListener() {
        int step = guardA + 89;
        guardB = step % 128;
        // Passes this whole record to the listener's values method. The listener must be non-null.
        this.listener.values(this);
        int nextStep = guardA + 33;
        guardB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        throw null;
    }

    final void addSummary(String str) {
        int step = guardB + 69;
        guardA = step % 128;
        if (step % 2 == 0) {
            // Both branches append the line, so the summary grows by one entry either way.
            this.summary.add(str);
        } else {
            this.summary.add(str);
            int fault = 96 / 0;
        }
        int nextStep = guardA + 115;
        guardB = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string constant, two characters per block.
    private static String decode(String str, int length) {
        // Each pair of chars is run through 16 rounds that subtract a shift-and-xor mix from
        // pair[1] and then from pair[0]. The sum starts at 58224 and drops by 40503 each round.
        // The char arithmetic wraps modulo 65536.
        char[] source = str != null ? str.toCharArray() : null;
        // Locks because the loop index is the static field getVerificationConfiguration.valueOf,
        // which all callers share.
        synchronized (getVerificationConfiguration.values) {
            char[] result = new char[source.length];
            getVerificationConfiguration.valueOf = 0;
            char[] pair = new char[2];
            // Works on two chars at a time, so the source length must be even.
            while (getVerificationConfiguration.valueOf < source.length) {
                int index = getVerificationConfiguration.valueOf;
                pair[0] = source[index];
                pair[1] = source[index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + keyA) ^ ((pair[0] >>> 5) + keyB);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + keyC) ^ ((pair[1] >>> 5) + keyD);
                    sum -= 40503;
                }
                result[index] = pair[0];
                result[index + 1] = pair[1];
                getVerificationConfiguration.valueOf = index + 2;
            }
            // Only the first length chars are kept. length must not exceed the source length.
            return new String(result, 0, length);
        }
    }
}
