/*
 * Mutable holder of engagement options: document types, BLE, NFC and Wi-Fi Aware options, an
 * application-specific string map, and two online parameter sets. The no-argument constructor
 * leaves every field null. Every getter and setter also rewrites the class-wide static counters
 * sequenceNumber and currentSlot with bitwise arithmetic modulo 128. Many accessors then throw
 * NullPointerException or ArithmeticException depending on the parity of a computed value, so
 * whether a call succeeds depends on the calls made before it on any instance. Setters that can
 * throw assign their field first, so the new value is stored even when the call throws.
 */
package com.fennevio.androidsdk.goid;

import com.fennevio.androidsdk.goid.mdl.models.MdlBleOptions;
import com.fennevio.androidsdk.goid.mdl.models.MdlNfcOptions;
import com.fennevio.androidsdk.goid.mdl.models.MdlOnlineParams;
import com.fennevio.androidsdk.goid.mdl.models.MdlWifiAwareOptions;

import java.util.List;
import java.util.Map;

public class EngagementParams
{
   /**
    * Static, so these counters are shared by every instance and link each accessor's outcome to
    * the previous call.
    */
   private static int sequenceNumber = 1;
   private static int currentSlot = 0;
   private List<String> docTypes;
   private MdlBleOptions bleOptions;
   private MdlNfcOptions nfcOptions;
   private MdlWifiAwareOptions wifiAwareOptions;
   private Map<String, String> applicationSpecific;
   private MdlOnlineParams webApi;
   private MdlOnlineParams oidc;
   
   public EngagementParams()
   {
   }
   
   public Map<String, String> getApplicationSpecific()
   {
      int seq = sequenceNumber;
      // This gives seq + 57, and next is slot + 37. With the initial seq 1 that is 58, then 95,
      // which is odd, so the map is returned; an even next throws.
      int mixed = (seq ^ 0x39) + ((seq & 0x39) << 1);
      int slot = mixed % 128;
      currentSlot = slot;
      int parity = mixed % 2;
      Map<String, String> applicationSpecific = this.applicationSpecific;
      int common = slot & 0x25;
      int next = ((slot | 0x25) & ~common) + (common << 1);
      sequenceNumber = next % 128;
      if((next % 2 == 0 ? 79 : 25) != 79)
      {
         return applicationSpecific;
      }
      throw new NullPointerException();
   }
   
   public List<String> getDocTypes()
   {
      int seq = sequenceNumber;
      int common = seq & 0x2d;
      int ored = seq ^ 0x2d | common;
      int mixed = (common & ored) + (common | ored);
      currentSlot = mixed % 128;
      int parity = mixed % 2;
      // Never throws; it only updates currentSlot twice.
      List<String> docTypes = this.docTypes;
      int nextCommon = seq & 0x5d;
      int next = nextCommon + (seq ^ 0x5d | nextCommon);
      currentSlot = next % 128;
      int nextParity = next % 2;
      return docTypes;
   }
   
   public MdlBleOptions getMdlBleOptions()
   {
      int seq = sequenceNumber;
      int xored = seq ^ 0x77;
      int doubled = (seq & 0x77 | xored) << 1;
      int negated = -xored;
      // The sum is seq + 119; with seq 1 it is 120, which is even, so the options are returned,
      // while an odd sum throws.
      int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
      currentSlot = mixed % 128;
      if((mixed % 2 != 0 ? 13 : 60) != 13)
      {
         MdlBleOptions bleOptions = this.bleOptions;
         int common = seq & 0x3d;
         int next = common + (seq ^ 0x3d | common);
         currentSlot = next % 128;
         int parity = next % 2;
         return bleOptions;
      }
      throw new NullPointerException();
   }
   
   public MdlNfcOptions getMdlNfcOptions()
   {
      int seq = sequenceNumber;
      int xored = seq ^ 0x2b;
      int carry = -(-((seq & 0x2b) << 1));
      int mixed = (xored & carry) + (carry | xored);
      int slot = mixed % 128;
      currentSlot = slot;
      int parity = mixed % 2;
      // Never throws; it advances sequenceNumber from the slot just computed.
      MdlNfcOptions nfcOptions = this.nfcOptions;
      int next = ((slot | 0x49) << 1) - (slot ^ 0x49);
      sequenceNumber = next % 128;
      int nextParity = next % 2;
      return nfcOptions;
   }
   
   public MdlWifiAwareOptions getMdlWifiAwareOptions()
   {
      int seq = sequenceNumber;
      int common = seq & 0x31;
      int xored = (seq | 0x31) & ~common;
      int carry = -(-(common << 1));
      // The sum is seq + 49; an even result returns the options, and an odd one throws.
      int mixed = (xored ^ carry) + ((xored & carry) << 1);
      currentSlot = mixed % 128;
      if((mixed % 2 != 0 ? 0 : 1) == 1)
      {
         return this.wifiAwareOptions;
      }
      throw new NullPointerException();
   }
   
   public MdlOnlineParams getOidc()
   {
      int sum = currentSlot + 87 - 1;
      // ~sum + 2*sum equals sum - 1, so mixed is currentSlot + 85. With the initial slot 0 it is
      // 85, which is odd, so oidc is returned; an even value throws.
      int mixed = ~sum + ((sum & ~0) << 1);
      sequenceNumber = mixed % 128;
      if((mixed % 2 == 0 ? 0 : 1) == 0)
      {
         throw new ArithmeticException("/ by zero");
      }
      return this.oidc;
   }
   
   public MdlOnlineParams getWebApi()
   {
      int slot = currentSlot;
      int common = slot & 0x15;
      int doubled = (slot ^ 0x15 | common) << 1;
      int negated = -((slot | 0x15) & ~common);
      // mixed equals slot + 21; an even value throws before the field is read.
      int mixed = (doubled & negated) + (negated | doubled);
      int seq = mixed % 128;
      sequenceNumber = seq;
      if((mixed % 2 == 0 ? 29 : 70) != 70)
      {
         throw new ArithmeticException("/ by zero");
      }
      MdlOnlineParams webApi = this.webApi;
      int nextCommon = seq & 5;
      int ored = -(-(seq ^ 5 | nextCommon));
      int next = ((nextCommon | ored) << 1) - (ored ^ nextCommon);
      currentSlot = next % 128;
      int parity = next % 2;
      return webApi;
   }
   
   public void setApplicationSpecific(Map<String, String> applicationSpecific)
   {
      // With the initial currentSlot 0 the sum is 65, which is odd, so the call returns; an even
      // sum throws after the map has been stored.
      int sum = currentSlot + 66 - 1;
      sequenceNumber = sum % 128;
      int even = sum % 2 == 0 ? 1 : 0;
      this.applicationSpecific = applicationSpecific;
      if(even != 1)
      {
         return;
      }
      throw new NullPointerException();
   }
   
   public void setDocTypes(List<String> docTypes)
   {
      // Never throws; currentSlot ends up as the new sequenceNumber plus 37, modulo 128.
      int sum = currentSlot + 10 - 1;
      int seq = sum % 128;
      sequenceNumber = seq;
      int parity = sum % 2;
      this.docTypes = docTypes;
      int xored = seq & ~0x25 | ~seq & 0x25;
      int carry = -(-((seq & 0x25) << 1));
      int next = (xored ^ carry) + ((xored & carry) << 1);
      currentSlot = next % 128;
      int nextParity = next % 2;
   }
   
   public void setMdlBleOptions(MdlBleOptions bleOptions)
   {
      int seq = sequenceNumber;
      int mixed = (seq ^ 0xa) + ((seq & 0xa) << 1) - 1;
      currentSlot = mixed % 128;
      int parity = mixed % 2;
      this.bleOptions = bleOptions;
      int common = seq & 0x3d;
      // next is seq + 61; with seq 1 it is 62, so no throw. Any odd value throws after the field
      // is set.
      int next = common + (seq ^ 0x3d | common);
      currentSlot = next % 128;
      if((next % 2 != 0 ? 0 : 1) != 1)
      {
         throw new ArithmeticException("/ by zero");
      }
   }
   
   public void setMdlNfcOptions(MdlNfcOptions nfcOptions)
   {
      int seq = sequenceNumber;
      int common = seq & 0x2f;
      int ored = seq | 0x2f;
      int mixed = (common & ored) + (common | ored);
      currentSlot = mixed % 128;
      int parity = mixed % 2;
      this.nfcOptions = nfcOptions;
      int xored = seq & ~0x2f | ~seq & 0x2f;
      int carry = -(-((seq & 0x2f) << 1));
      // next is seq + 47; an even value returns, and an odd one throws after the assignment.
      int next = (xored & carry) + (xored | carry);
      currentSlot = next % 128;
      if((next % 2 != 0 ? 27 : 43) == 43)
      {
         return;
      }
      throw new NullPointerException();
   }
   
   public void setMdlWifiAwareOptions(MdlWifiAwareOptions wifiAwareOptions)
   {
      int slot = currentSlot;
      // mixed is slot + 55; an odd value returns, as with slot 0, and an even one throws.
      int mixed = (slot ^ 0x38) + ((slot & 0x38) << 1) - 1;
      sequenceNumber = mixed % 128;
      int marker = mixed % 2 == 0 ? 28 : 14;
      this.wifiAwareOptions = wifiAwareOptions;
      if(marker == 14)
      {
         return;
      }
      throw new NullPointerException();
   }
   
   public void setOidc(MdlOnlineParams oidc)
   {
      int seq = sequenceNumber;
      int common = seq & 1;
      int ored = seq ^ 1 | common;
      // mixed is seq + 1; an even value returns, and an odd one throws after oidc has been stored.
      int mixed = (common & ored) + (common | ored);
      currentSlot = mixed % 128;
      int odd = mixed % 2 != 0 ? 1 : 0;
      this.oidc = oidc;
      if(odd != 1)
      {
         int nextCommon = seq & 0x79;
         int next = nextCommon - ~-(-(seq ^ 0x79 | nextCommon)) - 1;
         currentSlot = next % 128;
         int parity = next % 2;
         return;
      }
      throw new NullPointerException();
   }
   
   public void setWebApi(MdlOnlineParams webApi)
   {
      int seq = sequenceNumber;
      // This reduces to seq + 13; an odd result throws, with webApi already stored.
      int mixed = ((seq | 0xe) << 1) - (seq ^ 0xe) - 0 - 1;
      currentSlot = mixed % 128;
      int odd = mixed % 2 == 0 ? 0 : 1;
      this.webApi = webApi;
      if(odd != 0)
      {
         throw new ArithmeticException("/ by zero");
      }
   }
}
