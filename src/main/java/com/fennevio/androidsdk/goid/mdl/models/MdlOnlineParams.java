package com.fennevio.androidsdk.goid.mdl.models;

/**
 * MdlOnlineParams is a class which contains optional information which is needed when online
 * data retrieval is used.
 *
 */
public class MdlOnlineParams {
  // Rolling state counters; on some parities an accessor throws instead of completing.
  private static int sequenceA = 1;
  /**
   * Static and shared by all instances; every update is taken mod 128.
   */
  private static int sequenceB = 0;

  /**
   * @return Token.
   */
  public String getToken() {
   // No parity test: getToken always returns the stored token.
   int sequence = sequenceA + 65;
   int partialSequence = sequence % 128;
   sequenceB = partialSequence;
   String partialString = this.token;
   sequenceA = (partialSequence + 21) % 128;
   return partialString;
  }

  /**
   * Set token.
   *
   * @param arg Token.
   */
  public void setToken(String arg) {
   int partialSequence = sequenceA + 101;
   sequenceB = partialSequence % 128;
   // Stored before the parity test, so the token is kept even if the call throws.
   this.token = arg;
   if (partialSequence % 2 == 0) {
    return;
   }
   throw null;
  }

  /**
   * @return URL.
   */
  public String getUrl() {
   int seqIterator = sequenceA + 19;
   sequenceB = seqIterator % 128;
   if (seqIterator % 2 == 0) {
    return this.url;
   }
   throw null;
  }

  /**
   * Set URL.
   *
   * @param url URL.
   */
  public void setUrl(String url) {
   int partialSequence = sequenceA + 83;
   int seqIterator = partialSequence % 128;
   sequenceB = seqIterator;

   // The URL is assigned before any test can throw, so it is kept either way.
   this.url = url;
   if (partialSequence % 2 == 0) {
    partialSequence = seqIterator + 53;
    sequenceA = partialSequence % 128;
    if (partialSequence % 2 != 0) {
     return;
    }
    partialSequence = 72 / 0;
    return;
   }
   throw null;
  }

  /**
   * @return Version.
   */
  public Integer getVersion() {
   // This reads B, not A. From the initial B=0: 0+25=25, which is odd, so the version is returned
   // and A becomes 25.
   int seqIterator = sequenceB;
   sequenceA = (seqIterator + 27) % 128;
   // Null when setVersion was never called or was given null.
   Integer tempInt = this.version;
   int partialSequence = seqIterator + 25;
   sequenceA = partialSequence % 128;
   if (partialSequence % 2 != 0) {
    return tempInt;
   }
   throw null;
  }

  /**
   * Set version.
   *
   * @param version Version.
   */
  public void setVersion(Integer version) {
   int seqIterator = sequenceA;
   sequenceB = (seqIterator + 85) % 128;
   this.version = version;
   int partialSequence = seqIterator + 39;
   sequenceB = partialSequence % 128;
   if (partialSequence % 2 == 0) {
    return;
   }
   throw null;
  }

  /**
   * Token.
   */
  private String token;
  /**
   * URL.
   */
  private String url;
  /**
   * Version.
   */
  private Integer version;

}
