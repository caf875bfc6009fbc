// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** The kind of value a field holds. */
public enum class SerialKind { String, Integer, Timestamp, Struct, List }

/** Something a format knows about a field, such as its name on the wire. */
public interface FieldTrait

/** One field of an object, with the traits a format reads. */
public class SdkFieldDescriptor(public val kind: SerialKind, public vararg val traits: FieldTrait) {
    /** This field's place in the object descriptor it was added to. */
    public var index: Int = Deserializer.FieldIterator.UNKNOWN_FIELD
        internal set
}

/** The fields of an object; each field's index is its place here. */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

/** Thrown when a payload does not hold what its shape says. */
public class DeserializationException(message: String) : RuntimeException(message)

/** Reads values in the order they stand in a payload. */
public interface Deserializer {
    /** Starts reading an object described by [descriptor]. */
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /** Starts reading the list held by the field [descriptor]. */
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    /** Walks the fields of one object; the value of the field just found is read next. */
    public interface FieldIterator {
        /**
         * The index of the next field, [UNKNOWN_FIELD] for a key no field has, or null at the end
         * of the object. A key whose value is null is passed over, as if it were absent.
         */
        public fun findNextFieldIndex(): Int?

        public fun skipValue()

        public fun deserializeString(): String

        public fun deserializeInt(): Int

        public fun deserializeInstant(format: TimestampFormat): Instant

        public companion object {
            public const val UNKNOWN_FIELD: Int = -1
        }
    }

    /** Walks the elements of one list; each element is read through the deserializer. */
    public interface ElementIterator {
        /** True while an element remains; false once the list has ended. */
        public fun hasNextElement(): Boolean

        /** False when the next element is null (it is then consumed). */
        public fun nextHasValue(): Boolean
    }
}

/** Reads an object described by [descriptor] with [block]. */
public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

/** Writes values in order. */
public interface Serializer {
    /** Starts an object described by [descriptor]. */
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

/** Writes the fields of one object. */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)

    /** Writes the field's name, then lets [serializeValue] write its value. */
    public fun structField(descriptor: SdkFieldDescriptor, serializeValue: (Serializer) -> Unit)

    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    public fun endStruct()
}

/** Writes the elements of one list. */
public interface ListSerializer {
    public fun serializeString(value: String)
}

/** Writes an object described by [descriptor] with [block]. */
public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    val struct = beginStruct(descriptor)
    struct.block()
    struct.endStruct()
}

/** Writes the field [descriptor] holding [value], an object written by [serializeValue]. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeValue: (Serializer, T) -> Unit) {
    structField(descriptor) { serializeValue(it, value) }
}
