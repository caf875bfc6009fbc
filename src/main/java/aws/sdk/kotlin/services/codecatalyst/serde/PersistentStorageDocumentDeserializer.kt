/*
 * Reads a JSON object into a PersistentStorage. It describes the single field sizeInGiB, walks the
 * object's keys through deserializeStruct and copies that integer into a builder, which is passed
 * through correctErrors and then built.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializePersistentStorageDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.codecatalyst.model.PersistentStorage {
    val builder = aws.sdk.kotlin.services.codecatalyst.model.PersistentStorage.Builder()
    val sizeInGibDescriptor = SdkFieldDescriptor(SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("sizeInGiB"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(sizeInGibDescriptor)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object has no more fields, and that ends
            // the loop. Any key other than sizeInGiB goes to skipValue, so unknown keys are
            // consumed without stopping the parse.
            when (findNextFieldIndex()) {
                sizeInGibDescriptor.index -> builder.sizeInGib = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
