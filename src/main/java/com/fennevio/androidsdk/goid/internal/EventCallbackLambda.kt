@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the dispatcher's EventCallbackListener to a_2.z.
public class EventCallbackLambda(
    private var relative: EventCallbackDispatcher,
    continuation: Continuation<in EventCallbackLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    public override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return copyLambda(arrayOf<Any?>(this, o, continuation), 1454912510, -1454912510, System.identityHashCode(this)) as Continuation<Unit>
    }

    public override fun invoke(scope: Any?, completion: Any?): Any? {
        val step = secondaryState + 35
        primaryState = step % 128
        val parity = step % 2
        @Suppress("UNCHECKED_CAST")
        val identifier = runLambda(scope as CoroutineScope, completion as Continuation<Unit>)
        val step2 = secondaryState + 29
        primaryState = step2 % 128
        val parity2 = step2 % 2
        return identifier
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val os = arrayOfNulls<Any>(1)
        os[0] = relative
        com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.z(
            null,
            EventCallbackDispatcher.dispatch(os, -1873992131, 1873992133, System.identityHashCode(os[0])) as EventCallbackListener
        )
        val unit = Unit
        val step = primaryState + 65
        secondaryState = step % 128
        val parity = step % 2
        return unit
    }

    private fun runLambda(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val step = secondaryState + 101
        primaryState = step % 128
        val parity = step % 2
        val args = arrayOf<Any?>(this, scope, continuation)
        val identityHashCode = System.identityHashCode(this)
        if (parity != 0) {
            (copyLambda(args, 1454912510, -1454912510, identityHashCode) as EventCallbackLambda)
                .invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val outcome = (copyLambda(args, 1454912510, -1454912510, identityHashCode) as EventCallbackLambda)
            .invokeSuspend(Result.success(Unit))
        val step2 = primaryState + 47
        secondaryState = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    companion object {

        private val XOR_KEY = 0xbb88c280496b3162uL.toLong()

        private var stringTable: ByteArray? = null
        private var stringTableSeed = 0
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        private var shortTable: ShortArray? = null
        private var counterPrimary = 0
        private var counterSecondary = 0
        private var primaryState = 0
        private var secondaryState = 0
        private var indexSeed = 0
        private var lengthSeed = 0
        private var charKey = 0
        private var keyBytes: ByteArray? = null

        init {
            initStringTable()
            counterPrimary = 0
            counterSecondary = 1
            initNameTable()
            primaryState = 0
            secondaryState = 1
            indexSeed = -795216486
            lengthSeed = 1231761757
            charKey = -768502869
            keyBytes = ByteArray(0)
        }

        @JvmStatic
        fun copyLambda(args: Array<Any?>, key: Int, inverseKey: Int, identityHash: Int): Any {
            val source = args[0] as EventCallbackLambda
            val scope = args[1]
            @Suppress("UNCHECKED_CAST")
            val continuation = args[2] as Continuation<Any?>?
            val copy = EventCallbackLambda(source.relative, continuation)
            val step = primaryState + 123
            secondaryState = step % 128
            val parity = step % 2
            return copy
        }

        // Result layout: [0] the input, [1] the input or a flagged variant of it,
        // [2] an optional string, [3] the code returned by the reflective call.
        @JvmStatic
        fun checkDeviceState(value: Int, token: Int): Array<Any?> {
            val step = secondaryState + 11
            primaryState = step % 128
            val parity = step % 2
            var result: Array<Any?>
            try {
                val methodNames = arrayOfNulls<String>(2)
                val lengthKey = (ViewConfiguration.getPressedStateDuration() shr 16) - 64
                val indexBase = 1712143159 - TextUtils.indexOf("", "", 0, 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val charSeed = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1688559007
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val addend = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 32).toShort()
                val mask = (TextUtils.lastIndexOf("", '0') + 6).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(lengthKey, indexBase, charSeed, addend, mask, nameOut)
                methodNames[0] = (nameOut[0] as String).intern()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val lengthKey2 = -64 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val indexBase2 = 1712143178 - View.resolveSizeAndState(0, 0, 0)
                val length = PointF.length(0.0f, 0.0f)
                val charSeed2 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1688559022
                val addend2 = (TextUtils.getOffsetAfter("", 0) - 33).toShort()
                val mask2 = (Color.argb(0, 0, 0, 0) + 77).toByte()
                val nameOut2 = arrayOfNulls<Any>(1)
                decodeString(lengthKey2, indexBase2, charSeed2, addend2, mask2, nameOut2)
                methodNames[1] = (nameOut2[0] as String).intern()
                var index = 0
                while (true) {
                    if (index >= 2) {
                        result = arrayOfNulls<Any>(4)
                        val inputSlot = IntArray(1)
                        result[0] = inputSlot
                        val outputSlot = IntArray(1)
                        result[1] = outputSlot
                        result[3] = IntArray(1)
                        inputSlot[0] = value
                        outputSlot[0] = value
                        result[2] = null
                        val notValue = value.inv()
                        val checkValue = ((notValue or 0xcc2a7a6c.toInt()).inv() or 0x2dd27aa9) * 160 +
                                (((notValue or 0x2dd27aa9).inv() or 0xc0280044.toInt()) * -160 - 686063332)
                        val intValue: Int
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = checkValue
                            args[1] = 0
                            args[0] = token
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache[-644733809]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val c = ReflectionCache.loadClass(
                                    66 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    ExpandableListView.getPackedPositionType(0L) + 3773,
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 31594).toChar()
                                ) as Class<*>
                                val nameSeed = nameTable!![10]
                                val nameKey = (-nameSeed).toByte()
                                val methodNameOut = arrayOfNulls<Any>(1)
                                decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                                val methodName = methodNameOut[0] as String
                                val parameterTypes = arrayOfNulls<Class<*>>(3)
                                val intType = Int::class.javaPrimitiveType
                                parameterTypes[0] = intType
                                parameterTypes[1] = intType
                                parameterTypes[2] = intType
                                method = c.getMethod(methodName, *parameterTypes)
                                cache[-644733809] = method
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        (result[3] as IntArray)[0] = intValue
                        break
                    }
                    val methodName = methodNames[index]
                    val lengthKey3 = TextUtils.lastIndexOf("", '0') - 63
                    val indexBase3 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1712143196
                    val charSeed3 = TextUtils.lastIndexOf("", '0') + 1688559001
                    val addend3 = (29 - (ViewConfiguration.getTapTimeout() shr 16)).toShort()
                    val mask3 = (52 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeString(lengthKey3, indexBase3, charSeed3, addend3, mask3, classNameOut)
                    val checkedClass = Class.forName((classNameOut[0] as String).intern())
                    if (checkedClass.getMethod(methodName).invoke(checkedClass) as Boolean) {
                        result = arrayOfNulls<Any>(4)
                        val inputSlot = IntArray(1)
                        result[0] = inputSlot
                        val outputSlot = IntArray(1)
                        result[1] = outputSlot
                        result[3] = IntArray(1)
                        inputSlot[0] = value
                        outputSlot[0] = value xor 1
                        result[2] = null
                        val notValue = value.inv()
                        val checkValue = ((notValue or 0xfbfb87ff.toInt()).inv() or (0xc49c7809.toInt() or value).inv()) * 765 +
                                (((0xc49c7809.toInt() or notValue).inv() or 0x22400046) * 1530 +
                                (((0xddbfffb9.toInt() or notValue).inv() or (0xe6dc784f.toInt() or value).inv() or
                                (0xfbfb87ff.toInt() or value).inv()) * 765 + 372376274))
                        val intValue: Int
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = checkValue
                            args[1] = 16
                            args[0] = token
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache[-644733809]
                            if (method == null) {
                                val classId = TextUtils.indexOf("", "", 0) + 66
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val c = ReflectionCache.loadClass(
                                    classId,
                                    3773 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (31594 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                ) as Class<*>
                                val nameSeed = nameTable!![10]
                                val nameKey = (-nameSeed).toByte()
                                val methodNameOut = arrayOfNulls<Any>(1)
                                decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                                val targetName = methodNameOut[0] as String
                                val parameterTypes = arrayOfNulls<Class<*>>(3)
                                val intType = Int::class.javaPrimitiveType
                                parameterTypes[0] = intType
                                parameterTypes[1] = intType
                                parameterTypes[2] = intType
                                method = c.getMethod(targetName, *parameterTypes)
                                cache[-644733809] = method
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        (result[3] as IntArray)[0] = intValue
                        break
                    }
                    index++
                }
            } catch (e: Exception) {
                result = arrayOfNulls<Any>(4)
                val inputSlot = IntArray(1)
                result[0] = inputSlot
                val outputSlot = IntArray(1)
                result[1] = outputSlot
                result[3] = IntArray(1)
                inputSlot[0] = value
                outputSlot[0] = value xor 2
                result[2] = null
                val cleared = (0xa3afddcf.toInt() or value).inv()
                val checkValue = (value.inv() or 0xa3afddcf.toInt()).inv() * 476 +
                        (cleared * 952 + ((0x7dc02 or cleared) * -476 - 884637004))
                val intValue: Int
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = checkValue
                    args[1] = 16
                    args[0] = token
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-644733809]
                    if (method == null) {
                        val classId = 66 - Gravity.getAbsoluteGravity(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val c = ReflectionCache.loadClass(
                            classId,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3773,
                            (android.os.Process.getGidForName("") + 31595).toChar()
                        ) as Class<*>
                        val nameSeed = nameTable!![10]
                        val nameKey = (-nameSeed).toByte()
                        val methodNameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                        val methodName = methodNameOut[0] as String
                        val parameterTypes = arrayOfNulls<Class<*>>(3)
                        val intType = Int::class.javaPrimitiveType
                        parameterTypes[0] = intType
                        parameterTypes[1] = intType
                        parameterTypes[2] = intType
                        method = c.getMethod(methodName, *parameterTypes)
                        cache[-644733809] = method
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                (result[3] as IntArray)[0] = intValue
            }
            if (value != (result[1] as IntArray)[0]) {
                return result
            }
            val cache: MutableMap<Any?, Any?>
            val longValue: Long
            try {
                cache = ReflectionCache.methodCache
                var method: Any? = cache[535466200]
                if (method == null) {
                    val c = ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 46,
                        KeyEvent.getDeadChar(0, 0) + 3681,
                        (49714 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    ) as Class<*>
                    val nameKey = (nameTable!![10] + 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeName(12.toByte(), nameKey, nameKey.toInt(), methodNameOut)
                    method = c.getMethod(methodNameOut[0] as String)
                    cache[535466200] = method
                }
                longValue = (method as Method).invoke(null) as Long
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            val base = 264064344L
            val factor = -301L
            val wide = value.toLong()
            val allBits = -1L
            val invertedLong = longValue xor allBits
            val mixed = 301 * (invertedLong or (((base xor allBits) or wide) xor allBits)) +
                    (factor * (((invertedLong or wide) xor allBits) or (((wide xor allBits) or base) xor allBits)) +
                    (((base or longValue or wide) xor allBits) * factor + (302 * longValue + -300 * base))) + -1013562460
            val notValue = value.inv()
            val highTerm = (0x3edfeeea or value).inv()
            val lowTerm = (0x6fc92517 or notValue).inv()
            val stageResult: Array<Any?>
            if ((((mixed shr 32).toInt() and ((highTerm or (0xf7ff77dd.toInt() or notValue).inv()) * 502 +
                    (((0xe135111d.toInt() or notValue).inv() or 0x16ca66c0 or highTerm) * -502 + 110088746))) or
                    (mixed.toInt() and (((0xc5737ac1.toInt() or notValue).inv() or 0x10048028 or lowTerm) * 594 +
                    ((0x45412001 or (0xc5737ac1.toInt() or value).inv() or lowTerm) * 594 +
                    (((0x3a8c853e or notValue).inv() or 0x45412001) * -1188 + 1458791931))))) == 1) {
                stageResult = arrayOfNulls<Any>(4)
                val inputSlot = IntArray(1)
                stageResult[0] = inputSlot
                val outputSlot = IntArray(1)
                stageResult[1] = outputSlot
                stageResult[3] = IntArray(1)
                inputSlot[0] = value
                outputSlot[0] = value xor 0xa
                stageResult[2] = null
                val checkValue = ((0xc669075b.toInt() or value).inv() or 0x28100080 or (0x3997ffbc or notValue).inv()) * 988 +
                        (((0xee7907db.toInt() or notValue).inv() or (0x3997ffbc or value).inv()) * 988 + 1704944824)
                val intValue: Int
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = checkValue
                    args[1] = 16
                    args[0] = token
                    var method: Any? = cache[-644733809]
                    if (method == null) {
                        val classId = Color.green(0) + 66
                        val classKey = (ViewConfiguration.getEdgeSlop() shr 16) + 3773
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val c = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 31593).toChar()
                        ) as Class<*>
                        val nameSeed = nameTable!![10]
                        val nameKey = (-nameSeed).toByte()
                        val methodNameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                        val methodName = methodNameOut[0] as String
                        val parameterTypes = arrayOfNulls<Class<*>>(3)
                        val intType = Int::class.javaPrimitiveType
                        parameterTypes[0] = intType
                        parameterTypes[1] = intType
                        parameterTypes[2] = intType
                        method = c.getMethod(methodName, *parameterTypes)
                        cache[-644733809] = method
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                (stageResult[3] as IntArray)[0] = intValue
            } else {
                stageResult = arrayOfNulls<Any>(4)
                val inputSlot = IntArray(1)
                stageResult[0] = inputSlot
                val outputSlot = IntArray(1)
                stageResult[1] = outputSlot
                stageResult[3] = IntArray(1)
                inputSlot[0] = value
                outputSlot[0] = value
                stageResult[2] = null
                val cleared = (0x31b92a4c or notValue).inv()
                val checkValue = (0xe46d5b0 or cleared) * 516 +
                        (((0xde57ffbf.toInt() or value).inv() or (0xf1b92a4f.toInt() or notValue).inv()) * 516 +
                        (((0xce46d5b3.toInt() or value).inv() or (0x2feed5f0 or notValue).inv() or cleared) * -516 - 42333780))
                val intValue: Int
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = checkValue
                    args[1] = 0
                    args[0] = token
                    var method: Any? = cache[-644733809]
                    if (method == null) {
                        val c = ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777282,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3773,
                            (31594 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        ) as Class<*>
                        val nameSeed = nameTable!![10]
                        val nameKey = (-nameSeed).toByte()
                        val methodNameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                        val methodName = methodNameOut[0] as String
                        val parameterTypes = arrayOfNulls<Class<*>>(3)
                        val intType = Int::class.javaPrimitiveType
                        parameterTypes[0] = intType
                        parameterTypes[1] = intType
                        parameterTypes[2] = intType
                        method = c.getMethod(methodName, *parameterTypes)
                        cache[-644733809] = method
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                (stageResult[3] as IntArray)[0] = intValue
                val step2 = primaryState + 107
                secondaryState = step2 % 128
                val parity2 = step2 % 2
            }
            if (value != (stageResult[1] as IntArray)[0]) {
                val step2 = primaryState + 45
                secondaryState = step2 % 128
                if (step2 % 2 == 0) {
                    val quotient = 90 / 0
                }
                return stageResult
            }
            var firstLine: String?
            try {
                val lengthKey = -64 - KeyEvent.getDeadChar(0, 0)
                val complexToFloat = TypedValue.complexToFloat(0)
                val indexBase = 1712143212 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val charSeed = 1688558950 - (ViewConfiguration.getScrollBarSize() shr 8)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val addend = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 65).toShort()
                val mask = (71 - TextUtils.getOffsetBefore("", 0)).toByte()
                val pathOut = arrayOfNulls<Any>(1)
                decodeString(lengthKey, indexBase, charSeed, addend, mask, pathOut)
                val file = File((pathOut[0] as String).intern())
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    val equals: Boolean
                    try {
                        firstLine = bufferedReader.readLine()
                        val lengthKey2 = -64 - TextUtils.getTrimmedLength("")
                        val indexBase2 = 1712143251 - TextUtils.indexOf("", '0')
                        val charSeed2 = 1688559013 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val addend2 = (109 - ImageFormat.getBitsPerPixel(0)).toShort()
                        val mask2 = (79 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
                        val expectedOut = arrayOfNulls<Any>(1)
                        decodeString(lengthKey2, indexBase2, charSeed2, addend2, mask2, expectedOut)
                        equals = firstLine!!.equals((expectedOut[0] as String).intern())
                    } catch (error: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw error
                    }
                    if (!equals) {
                        reader.close()
                        bufferedReader.close()
                    } else {
                        reader.close()
                        bufferedReader.close()
                        firstLine = null
                    }
                } else {
                    firstLine = null
                }
            } catch (e: Exception) {
                firstLine = null
            }
            run secondCheck@{
                try {
                    val lengthKey = -65 - MotionEvent.axisFromString("")
                    val indexBase = 1712143255 - ExpandableListView.getPackedPositionGroup(0L)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val charSeed = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1688558949
                    val addend = ((ViewConfiguration.getTouchSlop() shr 8) + 103).toShort()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val mask = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 78).toByte()
                    val pathOut = arrayOfNulls<Any>(1)
                    decodeString(lengthKey, indexBase, charSeed, addend, mask, pathOut)
                    val file = File((pathOut[0] as String).intern())
                    if (!file.canRead()) {
                        return@secondCheck
                    }
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    val equals: Boolean
                    try {
                        val line = bufferedReader.readLine()
                        val minVolume = AudioTrack.getMinVolume()
                        val lengthKey2 = -64 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val indexBase2 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1712143286
                        val charSeed2 = 1688558952 + Gravity.getAbsoluteGravity(0, 0)
                        val addend2 = (Color.rgb(0, 0, 0) + 16777275).toShort()
                        val mask2 = (-76 - ImageFormat.getBitsPerPixel(0)).toByte()
                        val expectedOut = arrayOfNulls<Any>(1)
                        decodeString(lengthKey2, indexBase2, charSeed2, addend2, mask2, expectedOut)
                        equals = line!!.equals((expectedOut[0] as String).intern())
                    } finally {
                        reader.close()
                        bufferedReader.close()
                    }
                    if (!equals) {
                        return@secondCheck
                    }
                } catch (e: Exception) {
                    return@secondCheck
                }
                var equals: Boolean
                try {
                    val lengthKey = -16 - AndroidCharacter.getMirror('0').code
                    val indexBase = ExpandableListView.getPackedPositionType(0L) + 1712143287
                    val charSeed = 1688558950 + TextUtils.getOffsetBefore("", 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val addend = (-5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toShort()
                    val mask = (-18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
                    val pathOut = arrayOfNulls<Any>(1)
                    decodeString(lengthKey, indexBase, charSeed, addend, mask, pathOut)
                    val file = File((pathOut[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            val line = bufferedReader.readLine()
                            val length = PointF.length(0.0f, 0.0f)
                            val lengthKey2 = -64 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            val indexBase2 = 1712143286 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val charSeed2 = 1688558952 + TextUtils.indexOf("", "", 0, 0)
                            val addend2 = (59 - TextUtils.indexOf("", "", 0, 0)).toShort()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val mask2 = (-74 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
                            val expectedOut = arrayOfNulls<Any>(1)
                            decodeString(lengthKey2, indexBase2, charSeed2, addend2, mask2, expectedOut)
                            equals = line!!.equals((expectedOut[0] as String).intern())
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                    } else {
                        equals = false
                    }
                } catch (e: Exception) {
                    equals = false
                }
                if (equals) {
                    val step2 = secondaryState + 73
                    primaryState = step2 % 128
                    val parity2 = step2 % 2
                    if (firstLine != null) {
                        val lineResult = arrayOfNulls<Any>(4)
                        val inputSlot = IntArray(1)
                        lineResult[0] = inputSlot
                        val outputSlot = IntArray(1)
                        lineResult[1] = outputSlot
                        lineResult[3] = IntArray(1)
                        inputSlot[0] = value
                        outputSlot[0] = value xor 0x14
                        lineResult[2] = firstLine
                        val cleared = (0x59f1efa0 or notValue).inv()
                        val checkValue = (cleared or 0x1b00080) * 970 + ((0x5841ef20 or cleared) * -970 + 1721379452)
                        val intValue: Int
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = checkValue
                            args[1] = 16
                            args[0] = token
                            val lineCache = ReflectionCache.methodCache
                            var method: Any? = lineCache[-644733809]
                            if (method == null) {
                                val c = ReflectionCache.loadClass(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 66,
                                    View.MeasureSpec.getMode(0) + 3773,
                                    (TextUtils.lastIndexOf("", '0') + 31595).toChar()
                                ) as Class<*>
                                val nameSeed = nameTable!![10]
                                val nameKey = (-nameSeed).toByte()
                                val methodNameOut = arrayOfNulls<Any>(1)
                                decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                                val methodName = methodNameOut[0] as String
                                val parameterTypes = arrayOfNulls<Class<*>>(3)
                                val intType = Int::class.javaPrimitiveType
                                parameterTypes[0] = intType
                                parameterTypes[1] = intType
                                parameterTypes[2] = intType
                                method = c.getMethod(methodName, *parameterTypes)
                                lineCache[-644733809] = method
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        (lineResult[3] as IntArray)[0] = intValue
                        return lineResult
                    }
                }
            }
            val finalResult = arrayOfNulls<Any>(4)
            val inputSlot = IntArray(1)
            finalResult[0] = inputSlot
            val outputSlot = IntArray(1)
            finalResult[1] = outputSlot
            finalResult[3] = IntArray(1)
            inputSlot[0] = value
            outputSlot[0] = value
            finalResult[2] = null
            val checkValue = ((0xa1aeeb46.toInt() or notValue).inv() or 0x5c011438) * 859 +
                    (((value or 0xfdafff7e.toInt()).inv() or (0x356eb83 or notValue).inv()) * 859 +
                    ((value or 0x356eb83) * -859 + 473937930))
            val intValue: Int
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = checkValue
                args[1] = 0
                args[0] = token
                val finalCache = ReflectionCache.methodCache
                var method: Any? = finalCache[-644733809]
                if (method == null) {
                    val c = ReflectionCache.loadClass(
                        66 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3773,
                        (31593 - ImageFormat.getBitsPerPixel(0)).toChar()
                    ) as Class<*>
                    val nameSeed = nameTable!![10]
                    val nameKey = (-nameSeed).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameKey, nameKey.toInt(), methodNameOut)
                    val methodName = methodNameOut[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val intType = Int::class.javaPrimitiveType
                    parameterTypes[0] = intType
                    parameterTypes[1] = intType
                    parameterTypes[2] = intType
                    method = c.getMethod(methodName, *parameterTypes)
                    finalCache[-644733809] = method
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            (finalResult[3] as IntArray)[0] = intValue
            return finalResult
        }

        private fun decodeStringTable(count: Short, start: Short, seed: Int): String {
            var offset = 4 - start * 4
            var current = 113 - seed * 2
            val table = stringTable
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                val previousOffset = offset
                position = 0
                offset++
                current = last + previousOffset
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                val delta = table!![offset]
                offset++
                current += delta
            }
        }

        // Decodes an obfuscated string into out[0].
        private fun decodeString(
            lengthKey: Int, indexBase: Int, charSeed: Int, addend: Short, mask: Byte, out: Array<Any?>,
        ) {
            val status = ReaderAuthStatus()
            val builder = StringBuilder()
            val seed = lengthSeed
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = lengthKey
                val cache = ReflectionCache.methodCache
                var method: Any? = cache[-1780070977]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val c = ReflectionCache.loadClass(
                        60 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        2588 - Color.green(0),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val methodName = decodeStringTable(first.toShort(), second.toShort(), second.toInt())
                    val parameterTypes = arrayOfNulls<Class<*>>(2)
                    parameterTypes[0] = Int::class.javaPrimitiveType
                    parameterTypes[1] = parameterTypes[0]
                    method = c.getMethod(methodName, *parameterTypes)
                    cache[-1780070977] = method
                }
                length = (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            val fromTable: Int
            if (length == -1) {
                val step = counterPrimary + 75
                counterSecondary = step % 128
                val parity = step % 2
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                val step = counterSecondary + 111
                counterPrimary = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                var table = keyBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        val source = table[position]
                        val byteValue: Byte
                        try {
                            val args = arrayOf<Any?>(source.toInt())
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache[1179201484]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    55 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 4510,
                                    (TextUtils.getCapsMode("", 0, 0) + 2208).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1179201484] = method
                            }
                            byteValue = (method as Method).invoke(null, *args) as Byte
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        decoded[position] = byteValue
                    }
                    val step2 = counterSecondary + 83
                    counterPrimary = step2 % 128
                    val parity2 = step2 % 2
                    table = decoded
                }
                if (table != null) {
                    val step2 = counterPrimary + 117
                    counterSecondary = step2 % 128
                    val parity2 = step2 % 2
                    val currentBytes = keyBytes
                    val indexKey = indexSeed
                    val offset: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = indexBase
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache[-1780070977]
                        if (method == null) {
                            val c = ReflectionCache.loadClass(
                                58 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2588,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = decodeStringTable(first.toShort(), second.toShort(), second.toInt())
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            parameterTypes[0] = Int::class.javaPrimitiveType
                            parameterTypes[1] = parameterTypes[0]
                            method = c.getMethod(methodName, *parameterTypes)
                            cache[-1780070977] = method
                        }
                        offset = (method as Method).invoke(null, *args) as Int
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    length = ((currentBytes!![offset].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![indexBase + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                status.position = indexBase + length - 2 + (indexSeed.toLong() xor XOR_KEY).toInt() + fromTable
                val keyValue = charKey
                val appended: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = keyValue
                    args[1] = charSeed
                    args[0] = status
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1197814230]
                    if (method == null) {
                        val classId = 61 - View.getDefaultSize(0, 0)
                        val classKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 165
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val c = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val parameterTypes = arrayOfNulls<Class<*>>(4)
                        parameterTypes[0] = Any::class.java
                        parameterTypes[1] = Int::class.javaPrimitiveType
                        parameterTypes[2] = parameterTypes[1]
                        parameterTypes[3] = Any::class.java
                        method = c.getMethod("", *parameterTypes)
                        cache[-1197814230] = method
                    }
                    appended = (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                (appended as StringBuilder).append(status.currentChar)
                status.previousChar = status.currentChar
                var table = keyBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (table[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val fromBytes: Int
                if (table != null) {
                    val step = counterPrimary + 3
                    counterSecondary = step % 128
                    val parity = step % 2
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                status.count = 1
                val step = counterSecondary + 117
                counterPrimary = step % 128
                val parity = step % 2
                while (status.count < length) {
                    var current = counterSecondary
                    val next = current + 53
                    counterPrimary = next % 128
                    val parityNext = next % 2
                    if (fromBytes != 0) {
                        val encodedByte = (keyBytes!![status.position--].toLong() xor XOR_KEY).toInt().toByte()
                        status.currentChar = (status.previousChar.code +
                                ((encodedByte + addend).toByte().toInt() xor mask.toInt())).toChar()
                        current += 31
                        counterPrimary = current % 128
                        val parityCurrent = current % 2
                    } else {
                        val encodedShort = (shortTable!![status.position--].toLong() xor XOR_KEY).toInt().toShort()
                        status.currentChar = (status.previousChar.code +
                                ((encodedShort + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(status.currentChar)
                    status.previousChar = status.currentChar
                    status.count++
                }
            }
            out[0] = builder.toString()
        }

        private fun decodeName(start: Byte, seed: Byte, count: Int, out: Array<Any?>) {
            var offset = start + 4
            val last = count * 13
            var current = seed * 2 + 101
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                position = 0
                current = current + -offset - 5
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                offset++
                val delta = table!![offset]
                position = next
                current = current + -delta - 5
            }
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = ByteArray(0)
            nameTableSeed = 20
        }

        @JvmStatic
        fun initStringTable() {
            stringTable = ByteArray(0)
            stringTableSeed = 161
        }
    }
}
