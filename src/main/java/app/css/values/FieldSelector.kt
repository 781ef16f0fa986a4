/*
 * Turns an integer index into one of two jobs behind a single one-argument function: reading the
 * `b` field of a typed value, or reporting whether a value is of a chosen type. The companion
 * holds one shared instance per index. Both `invoke` and `isSelectedType` dispatch by comparing
 * `selectorIndex` with those instances' indices, so the companion numbers and the branches must
 * stay in step. Results come back as `Any?`: a String, an untyped object or a boxed Boolean,
 * depending on the index.
 */
package app.css.values

import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour depends on [selectorIndex]: it either reads the
 * `b` value of a given object or tests whether the argument is of a given type.
 */
class FieldSelector(val selectorIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each typed getter only reads `b`; which getter runs, and the cast that feeds it, is decided
     * in `invoke`.
     */
    fun getTextOfR2(value: TextR2): String = value.b
    fun getTextOfR7(value: TextR7): String = value.b
    fun getTextOfS7(value: TextS7): String = value.b
    fun getTextOfT7(value: TextT7): String = value.b
    fun getTextOfU7(value: TextU7): String = value.b
    /**
     * Unlike the other getters, this returns `b` as `Any?` rather than as a String.
     */
    fun extractObject(value: ObjectSi): Any? = value.b
    fun getTextOfQk(value: TextQk): String = value.b
    fun getTextOfQ2(value: TextQ2): String = value.b

    /**
     * Uses `is`, so a null argument gives false instead of throwing. Several indices test the same
     * type: 7, 22 and 24 all test TextQ2, while 26 alone tests ExtendedObjectFit. An index outside
     * these branches, such as 0, falls to the TextQk test.
     */
    fun isSelectedType(value: Any?): Boolean = when (selectorIndex) {
        TYPE_Q2_A.selectorIndex -> value is TextQ2
        TYPE_QK_A.selectorIndex -> value is TextQk
        TYPE_R2_A.selectorIndex -> value is TextR2
        TYPE_R7_A.selectorIndex -> value is TextR7
        TYPE_S7_A.selectorIndex -> value is TextS7
        TYPE_T7_A.selectorIndex -> value is TextT7
        TYPE_U7_A.selectorIndex -> value is TextU7
        TYPE_Q2_B.selectorIndex -> value is TextQ2
        TYPE_R2_B.selectorIndex -> value is TextR2
        TYPE_Q2_C.selectorIndex -> value is TextQ2
        TYPE_R2_C.selectorIndex -> value is TextR2
        TYPE_O8_A.selectorIndex -> value is ExtendedObjectFit
        TYPE_QK_B.selectorIndex -> value is TextQk
        else -> value is TextQk
    }

    /**
     * Getter branches cast without a check, so an argument of the wrong type, or null, throws
     * instead of returning null. For example, FieldSelector(29) casts to TextR2 and returns its
     * `b`, while FieldSelector(14) requires a TextQ2. An index with no branch, such as 30, takes
     * the TextR2 path.
     */
    override fun invoke(value: Any?): Any? = when (selectorIndex) {
        TEXT_Q2_A.selectorIndex -> getTextOfQ2(value as TextQ2)
        TEXT_Q2_B.selectorIndex -> getTextOfQ2(value as TextQ2)
        REF_R2_A.selectorIndex -> getTextOfR2(value as TextR2)
        REF_R2_B.selectorIndex -> getTextOfR2(value as TextR2)
        REF_R2_C.selectorIndex -> getTextOfR2(value as TextR2)
        REF_R7_A.selectorIndex -> getTextOfR7(value as TextR7)
        REF_R7_B.selectorIndex -> getTextOfR7(value as TextR7)
        REF_S7_A.selectorIndex -> getTextOfS7(value as TextS7)
        REF_S7_B.selectorIndex -> getTextOfS7(value as TextS7)
        REF_T7_A.selectorIndex -> getTextOfT7(value as TextT7)
        REF_T7_B.selectorIndex -> getTextOfT7(value as TextT7)
        REF_U7_A.selectorIndex -> getTextOfU7(value as TextU7)
        REF_U7_B.selectorIndex -> getTextOfU7(value as TextU7)
        REF_SI_A.selectorIndex -> extractObject(value as ObjectSi)
        REF_SI_B.selectorIndex -> extractObject(value as ObjectSi)
        REF_QK_A.selectorIndex -> getTextOfQk(value as TextQk)
        REF_QK_B.selectorIndex -> getTextOfQk(value as TextQk)
        // Indices 7 to 13 and 22 to 27 return a Boolean from isSelectedType instead of a field
        // value; FieldSelector(26), for instance, answers whether the argument is an
        // ExtendedObjectFit.
        TYPE_Q2_A.selectorIndex,
        TYPE_QK_A.selectorIndex,
        TYPE_R2_A.selectorIndex,
        TYPE_R7_A.selectorIndex,
        TYPE_S7_A.selectorIndex,
        TYPE_T7_A.selectorIndex,
        TYPE_U7_A.selectorIndex,
        TYPE_Q2_B.selectorIndex,
        TYPE_R2_B.selectorIndex,
        TYPE_Q2_C.selectorIndex,
        TYPE_R2_C.selectorIndex,
        TYPE_O8_A.selectorIndex,
        TYPE_QK_B.selectorIndex -> isSelectedType(value)
        else -> getTextOfR2(value as TextR2)
    }

    /**
     * Indices 0 to 29 each appear exactly once. The branches compare by index, so a new selector
     * needs an unused number here plus a matching branch in `invoke`, and in `isSelectedType` if
     * it tests a type.
     */
    companion object {
        val TEXT_Q2_A = FieldSelector(14)
        val TEXT_Q2_B = FieldSelector(28)
        val REF_R2_A = FieldSelector(0)
        val REF_R2_B = FieldSelector(15)
        val REF_R2_C = FieldSelector(29)
        val REF_R7_A = FieldSelector(1)
        val REF_R7_B = FieldSelector(16)
        val REF_S7_A = FieldSelector(2)
        val REF_S7_B = FieldSelector(17)
        val REF_T7_A = FieldSelector(3)
        val REF_T7_B = FieldSelector(18)
        val REF_U7_A = FieldSelector(4)
        val REF_U7_B = FieldSelector(19)
        val REF_SI_A = FieldSelector(5)
        val REF_SI_B = FieldSelector(20)
        val REF_QK_A = FieldSelector(6)
        val REF_QK_B = FieldSelector(21)
        val TYPE_Q2_A = FieldSelector(7)
        val TYPE_QK_A = FieldSelector(13)
        val TYPE_R2_A = FieldSelector(8)
        val TYPE_Q2_B = FieldSelector(22)
        val TYPE_Q2_C = FieldSelector(24)
        val TYPE_QK_B = FieldSelector(27)
        val TYPE_R2_B = FieldSelector(23)
        val TYPE_R2_C = FieldSelector(25)
        val TYPE_R7_A = FieldSelector(9)
        val TYPE_S7_A = FieldSelector(10)
        val TYPE_T7_A = FieldSelector(12)
        val TYPE_U7_A = FieldSelector(11)
        val TYPE_O8_A = FieldSelector(26)
    }
}
