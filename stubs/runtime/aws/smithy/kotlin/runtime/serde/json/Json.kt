// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.time.format.DateTimeParseException

/** The field's key in a JSON object. */
public class JsonSerialName(public val name: String) : FieldTrait

private val JSON_FACTORY = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

/** Reads a JSON payload front to back; nested objects and lists are read through this same reader. */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = JSON_FACTORY.createParser(payload)

    // True when the parser's current token was looked at but not yet consumed.
    private var peeked = false

    private fun peek(): JsonToken? {
        if (!peeked) {
            parser.nextToken()
            peeked = true
        }
        return parser.currentToken()
    }

    private fun next(): JsonToken? = peek().also { peeked = false }

    private fun expect(token: JsonToken) {
        val found = next()
        if (found != token) throw DeserializationException("Expected $token but found $found")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return FieldReader(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return ElementReader()
    }

    private inner class FieldReader(private val descriptor: SdkObjectDescriptor) : Deserializer.FieldIterator {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                when (val token = next()) {
                    JsonToken.END_OBJECT -> return null
                    JsonToken.FIELD_NAME -> {
                        val name = parser.currentName()
                        if (peek() == JsonToken.VALUE_NULL) {
                            next()
                            continue
                        }
                        return descriptor.fields.find { it.serialName == name }?.index ?: Deserializer.FieldIterator.UNKNOWN_FIELD
                    }
                    else -> throw DeserializationException("Expected a field name but found $token")
                }
            }
        }

        override fun skipValue() {
            if (next()?.isStructStart == true) parser.skipChildren()
        }

        override fun deserializeString(): String {
            expect(JsonToken.VALUE_STRING)
            return parser.text
        }

        override fun deserializeInt(): Int {
            expect(JsonToken.VALUE_NUMBER_INT)
            return parser.intValue
        }

        override fun deserializeInstant(format: TimestampFormat): Instant {
            val text = deserializeString()
            return when (format) {
                TimestampFormat.ISO_8601 -> try {
                    Instant.parse(text)
                } catch (e: DateTimeParseException) {
                    throw DeserializationException("Expected an ISO 8601 timestamp but found $text")
                }
            }
        }
    }

    private inner class ElementReader : Deserializer.ElementIterator {
        override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) {
            next()
            false
        } else {
            true
        }

        override fun nextHasValue(): Boolean = if (peek() == JsonToken.VALUE_NULL) {
            next()
            false
        } else {
            true
        }
    }
}

/** Writes JSON; [toByteArray] gives what was written. */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = JSON_FACTORY.createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName, value)
    }

    override fun structField(descriptor: SdkFieldDescriptor, serializeValue: (Serializer) -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        serializeValue(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
