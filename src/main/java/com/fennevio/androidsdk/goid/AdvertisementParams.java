/*
 * Holds the settings for one advertisement: a service id, a service UUID, a power level, a mode
 * and a range, all set in the constructor with no setters. Each getter, besides returning its
 * field, rewrites the class-wide static counters currentSlot and sequenceNumber from each other
 * with bitwise arithmetic reduced modulo 128. Results therefore depend on the order of earlier
 * getter calls on any instance. getAdvertisingPower, getServiceType and getServiceUUID test the
 * parity of an intermediate value and throw instead of returning on one side.
 */
package com.fennevio.androidsdk.goid;

import com.fennevio.androidsdk.goid.verification.AdvertisingMode;
import com.fennevio.androidsdk.goid.verification.AdvertisingPower;
import com.fennevio.androidsdk.goid.verification.Range;

import java.util.UUID;

public class AdvertisementParams
{
   private UUID uuid;
   private int serviceId;
   private AdvertisingPower advertisingPower;
   private AdvertisingMode advertisingMode;
   private Range range;
   /**
    * Static, so these two counters are shared by every instance and carried from one getter call
    * to the next.
    */
   private static int currentSlot = 1;
   private static int sequenceNumber = 0;
   
   public AdvertisementParams(int serviceType, UUID serviceUUID, AdvertisingPower advertisingPower, AdvertisingMode advertisingMode, Range range)
   {
      // The serviceType argument is stored as serviceId and is what getServiceType returns.
      this.serviceId = serviceType;
      this.uuid = serviceUUID;
      this.advertisingPower = advertisingPower;
      this.advertisingMode = advertisingMode;
      this.range = range;
   }
   
   public AdvertisingMode getAdvertisingMode()
   {
      int seq = sequenceNumber;
      int mixed = seq + 29;
      currentSlot = mixed % 128;
      int parity = mixed % 2;
      AdvertisingMode mode = this.advertisingMode;
      int next = seq + 114 - 1;
      currentSlot = next % 128;
      int nextParity = next % 2;
      return mode;
   }
   
   public AdvertisingPower getAdvertisingPower()
   {
      int slot = currentSlot;
      // (slot & 0x5b) + (slot | 0x5b) equals slot + 91. With the initial slot 1 that is 92, which
      // is even, so the power is returned; an odd sum, for example from slot 0, throws
      // NullPointerException.
      int mixed = (slot & 0x5b) + (slot | 0x5b);
      sequenceNumber = mixed % 128;
      if((mixed % 2 != 0 ? 58 : 96) != 58)
      {
         return this.advertisingPower;
      }
      throw new NullPointerException();
   }
   
   public Range getRange()
   {
      int sum = sequenceNumber + 62;
      int mixed = ((sum | 0xffffffff) << 1) - ~sum;
      int slot = mixed % 128;
      currentSlot = slot;
      int parity = mixed % 2;
      Range range = this.range;
      int doubled = (slot | 0x69) << 1;
      int negated = -(~slot & 0x69 | slot & ~0x69);
      int next = ((doubled | negated) << 1) - (negated ^ doubled);
      sequenceNumber = next % 128;
      int nextParity = next % 2;
      return range;
   }
   
   public int getServiceType()
   {
      int slot = currentSlot;
      int xored = slot & ~0x73 | ~slot & 0x73;
      int carry = -(-((slot & 0x73) << 1));
      // The sum works out to slot + 115; an odd result throws, so with slot 1 (sum 116) the id is
      // returned.
      int mixed = (xored ^ carry) + ((carry & xored) << 1);
      sequenceNumber = mixed % 128;
      if((mixed % 2 != 0 ? 20 : 60) != 60)
      {
         throw new ArithmeticException("/ by zero");
      }
      return this.serviceId;
   }
   
   public UUID getServiceUUID()
   {
      int seq = sequenceNumber;
      int ored = seq | 9;
      // This equals seq + 9; the method continues only when that is odd, as with the initial seq
      // 0, and throws NullPointerException otherwise.
      int mixed = (ored << 1) - (ored & ~(seq & 9));
      currentSlot = mixed % 128;
      int parity = mixed % 2;
      if((parity == 0 ? 74 : 30) != 74)
      {
         UUID serviceUUID = this.uuid;
         int xored = seq ^ 0x1b;
         int next = ((seq & 0x1b | xored) << 1) - ~-xored - 1;
         currentSlot = next % 128;
         if((next % 2 != 0 ? 22 : 74) != 22)
         {
            throw new ArithmeticException("/ by zero");
         }
         return serviceUUID;
      }
      throw new NullPointerException();
   }
}
