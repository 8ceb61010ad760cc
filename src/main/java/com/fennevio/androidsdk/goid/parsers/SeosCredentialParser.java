/*
 * Base for parsers that read a GoIdEntity subtype from a Seos session. The constructor builds
 * three helpers by reflection from classes returned by listIdentities.values: an internal parser
 * given the ParserParameters, plus a setValid checker and a reader, each given the parameters'
 * Context. read(Session) stores the session and hands it to the internal parser, the checker and
 * the reader's valueOf. It then runs the subclass's read(), which fetches tags through
 * readSeosData, and finally calls the reader's values method. Checked exceptions surfacing from
 * the reflective calls are rethrown unchanged through sneakyThrow.
 */
package com.fennevio.androidsdk.goid.parsers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.DataObject;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosTag;
import com.fennevio.androidsdk.goid.models.GoIdEntity;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEException;
import com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters;
import com.fennevio.androidsdk.goid.readers.ParserException;
import com.fennevio.androidsdk.internal.NFCIdentificationEngagementService;
import com.fennevio.androidsdk.internal.activate;
import com.fennevio.androidsdk.internal.listIdentities;
import com.fennevio.androidsdk.internal.setValid;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public abstract class SeosCredentialParser<T extends GoIdEntity> {
  /* Opaque state used by the obfuscated control flow */
  private static int counterA = 1;

  private static int counterB = 0;

  /**
   * Seed used by decode, both as an argument to activate.setPingTimeout and as the multiplier
   * mixed into every output char.
   */
  private static long key = 4544978098929482653L;

  private final E2EEConfiguration encryptionConfiguration;
  private final Object reader;
  private final setValid checker;
  /**
   * Created in the constructor; read(Session) sets its stop field to the session, and readSeosData
   * and getTargetOid call into it.
   */
  protected Object seosCredentialParserInternal;
  /**
   * Set by read(Session) before the subclass read() runs, so subclasses can rely on it there.
   */
  protected Session session;

  public SeosCredentialParser(@NonNull ParserParameters parameters) {
    try {
      Object parser;
      try {
        Object[] parametersOfTypeObject = {parameters};
        parser = ((Class) listIdentities.values(65, '\u60e1', 4766))
                .getDeclaredConstructor(ParserParameters.class)
                .newInstance(parametersOfTypeObject);
      } catch (Throwable e) {
        // A failing constructor arrives wrapped, as InvocationTargetException does; rethrowing the
        // cause surfaces the real error, and a throwable without a cause is rethrown as is.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      this.seosCredentialParserInternal = parser;
      Context context = parameters.getContext();
      setValid checker;
      try {
        Object[] arr = {context};
        checker = (setValid) ((Class) listIdentities.values(43, '\u54e3', 4874))
                .getDeclaredConstructor(Context.class)
                .newInstance(arr);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      this.checker = checker;
      this.encryptionConfiguration = parameters.getEncryptionConfiguration();
      Context context2 = parameters.getContext();
      Object apduTransceiver;
      try {
        Object[] arr2 = {context2};
        apduTransceiver = ((Class) listIdentities.values(54, '\ua645', 5214))
                .getDeclaredConstructor(Context.class)
                .newInstance(arr2);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      this.reader = apduTransceiver;
    } catch (Throwable undeclared) {
      // Reflection declares checked exceptions that this constructor does not, so they are
      // rethrown unchanged instead of being wrapped.
      throw sneakyThrow(undeclared);
    }
  }

  /* Decodes an obfuscated string literal */
  private static String decode(String key) {
    Object keyChars = key;
    int next = SeosCredentialParser.counterA + 39;
    SeosCredentialParser.counterB = next % 128;
    if (next % 2 != 0) {
      int notNull;
      try {
        ((SeosCredentialParser) null).baseHashCode();
        notNull = key != null ? 1 : 0;
      } catch (Throwable e) {
        throw e;
      }
      if (notNull != 0) {
        keyChars = key.toCharArray();
      }
    } else if (key != null) {
      keyChars = key.toCharArray();
    }
    char[] keyCharArray = (char[]) keyChars;
    // activate.setPingTimeout combines the seed with the chars; the first four chars of its output
    // serve as a repeating mask.
    char[] result = activate.setPingTimeout(SeosCredentialParser.key, keyCharArray);

    // From index 4 on, each char is XORed with result[i % 4] and the low 16 bits of (i - 4) * key;
    // e.g. index 6 uses result[2] and 2 * key, and the four mask chars are left out of the
    // returned string.
    for (int i = 4; i < result.length; i++) {
      int next2 = SeosCredentialParser.counterB + 75;
      SeosCredentialParser.counterA = next2 % 128;
      int i2 = next2 % 2;

      result[i] =
              (char) (int) (result[i]
                              ^ result[i % 4]
                              ^ (i - 4) * SeosCredentialParser.key);
    }

    return new String(result, 4, result.length - 4);
  }

  public Oid getTargetOid() {
    try {
      int state = SeosCredentialParser.counterA;
      int temp1 = state & 0x53;
      int temp2 = -(-(state | 0x53));
      // (temp1 & temp2) + (temp1 | temp2) equals state + 0x53.
      int next = (temp1 & temp2) + (temp1 | temp2);
      counterB = next % 128;
      int i = next % 2;
      Object internalParser = this.seosCredentialParserInternal;
      int temp3 = state & 0xb;
      // temp4 is state + 0xb from the same starting counterA; 9 more is then added to give
      // counterA.
      int temp4 = ((state | 0xb) & ~temp3) + (temp3 << 1);
      int next2 = temp4 % 128;
      counterB = next2;
      int i2 = temp4 % 2;
      int next3 = (next2 ^ 9) + ((next2 & 9) << 1);
      SeosCredentialParser.counterA = next3 % 128;
      int i3 = next3 % 2;
      Oid oid;
      try {
        // Calls a no-argument method of the internal parser's class reflectively and casts its
        // result to Oid.
        oid = (Oid) ((Class) listIdentities.values(65, '\u60e1', 4766))
                .getMethod("", new Class[] {})
                .invoke(internalParser, new Object[0]);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int state2 = SeosCredentialParser.counterA;
      int temp5 = state2 | 0x1b;
      // 2*(state|0x1b) minus (state^0x1b) equals state + 0x1b.
      int next4 = (temp5 << 1) - (~(state2 & 0x1b) & temp5);
      counterB = next4 % 128;
      int i4 = next4 % 2;
      return oid;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public final T read(Session selectedSession) throws ParserException {
    try {
      int state = counterB;
      int temp1 = state & 0x51;
      int temp2 = state ^ 0x51 | temp1;
      int next = ((temp1 | temp2) << 1) - (temp2 ^ temp1);
      counterA = next % 128;
      int i = next % 2;
      // The session is stored first so it is in place for the subclass read() and for
      // readSeosData.
      session = selectedSession;
      Object internalParser = this.seosCredentialParserInternal;
      ((Class) listIdentities.values(65, '\u60e1', 4766))
              .getField("stop")
              .set(internalParser, selectedSession);
      try {
        // The checker receives the tag holding the encryption info, the flag marking encrypted
        // tags and the session; if it or the reader fails, the subclass read() never runs.
        checker.stop(encryptionConfiguration.getEncryptionInfoTag(),
                encryptionConfiguration.getEncryptedTagFlag(),
                selectedSession);
        Object reader = this.reader;
        try {
          Object[] args = {selectedSession};
          ((Class) listIdentities.values(56, '\0', 5268))
                  .getMethod("valueOf", Session.class)
                  .invoke(reader, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      } catch (E2EEException | IOException | InvalidKeySpecException | NoSuchAlgorithmException e) {
        // The exception goes to GoID and is then replaced by a ParserException with a decoded
        // message, so callers see only ParserException for these four types.
        NFCIdentificationEngagementService.GoID(e);
        throw new ParserException(decode("")
                .intern());
      }
      int state2 = counterA;
      int next2 = (state2 ^ 0x29) + ((state2 & 0x29) << 1);
      counterB = next2 % 128;
      int i2 = next2 % 2;
      int temp3 = state2 & 0x5d;
      int temp4 = -(-(state2 ^ 0x5d | temp3));
      // Both counterB writes start from the same state2; only the second, state2 + 0x5d, survives.
      int next3 = ((temp3 | temp4) << 1) - (temp4 ^ temp3);
      counterB = next3 % 128;
      int i3 = next3 % 2;
      // Subclass parsing runs here; if it throws, the reader's values call below is skipped.
      T stop = read();
      // After parsing, the reader's no-argument values method is invoked and its result is
      // discarded.
      Object reader = this.reader;
      try {
        ((Class) listIdentities.values(56, '\0', 5268))
                .getMethod("values", new Class[] {})
                .invoke(reader, new Object[0]);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int state3 = counterB;
      int temp5 = state3 & 0x57;
      int temp6 = (state3 | 0x57) & ~temp5;
      int temp7 = -(-(temp5 << 1));
      int next4 = ((temp6 | temp7) << 1) - (temp6 ^ temp7);
      counterA = next4 % 128;
      int i4 = next4 % 2;
      return stop;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Implemented by subclasses and called only from read(Session), after the session, checker and
   * reader are set up.
   */
  protected abstract T read() throws ParserException;

  /**
   * Reads one Seos tag by invoking setPingTimeout(SeosTag) on the internal parser; the raw
   * CommandResult is returned unchecked as CommandResult<DataObject>.
   */
  protected final CommandResult<DataObject> readSeosData(SeosTag dataTag)
      throws ParserException {
    try {
      int state = counterA;
      int temp1 = state & 0x73;
      int temp2 = state | 0x73;
      // (temp1 ^ temp2) + 2*(temp1 & temp2) is temp1 + temp2, i.e. state + 0x73.
      int next = (temp1 ^ temp2) + ((temp2 & temp1) << 1);
      counterB = next % 128;
      Object internalParser;
      if (next % 2 != 0) {
        internalParser = this.seosCredentialParserInternal;
        try {
          ((SeosCredentialParser) null).baseHashCode();
        } catch (Throwable e) {
          throw e;
        }
      } else {
        internalParser = this.seosCredentialParserInternal;
      }
      int state2 = counterB;
      // (state2 & 0x7a) + (state2 | 0x7a) - 1 is state2 + 0x79, stored in counterA modulo 128.
      int next2 = (state2 & 0x7a) + (state2 | 0x7a) - 1;
      counterA = next2 % 128;
      int i = next2 % 2;
      CommandResult setPingTimeout;
      try {
        Object[] args = {dataTag};
        setPingTimeout = (CommandResult) ((Class) listIdentities.values(65, '\u60e1', 4766))
                .getMethod("setPingTimeout", SeosTag.class)
                .invoke(internalParser, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int state3 = counterB;
      int next3 = (state3 & 8) + (state3 | 8) - 0 - 1;
      counterA = next3 % 128;
      if (next3 % 2 == 0) {
        try {
          ((SeosCredentialParser) null).baseHashCode();
          return setPingTimeout;
        } catch (Throwable e) {
          throw e;
        }
      }
      return setPingTimeout;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /* Rethrows any throwable without declaring it */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is erased, so any Throwable, checked or not, is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (E) thrown;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
