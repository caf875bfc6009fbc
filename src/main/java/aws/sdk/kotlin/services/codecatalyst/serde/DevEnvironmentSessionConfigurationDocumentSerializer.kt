/*
 * Writes a DevEnvironmentSessionConfiguration as a JSON object through the smithy runtime
 * Serializer. Field descriptors are rebuilt on every call and registered on one object descriptor.
 * serializeStruct then emits sessionType as its string value and hands the optional nested
 * configuration to serializeExecuteCommandSessionConfigurationDocument.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentSessionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDevEnvironmentSessionConfigurationDocument(serializer: Serializer, input: DevEnvironmentSessionConfiguration) {
    val EXECUTECOMMANDSESSIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executeCommandSessionConfiguration"))
    val SESSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sessionType"))
    // The object descriptor must list both field descriptors, because the struct body below can
    // only write fields through descriptors it knows.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTECOMMANDSESSIONCONFIGURATION_DESCRIPTOR)
        field(SESSIONTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // sessionType is written on every call, as the enum's string value rather than the enum
        // itself.
        field(SESSIONTYPE_DESCRIPTOR, input.sessionType.value)
        // A null nested configuration is left out of the JSON entirely instead of being written as
        // null.
        input.executeCommandSessionConfiguration?.let { field(EXECUTECOMMANDSESSIONCONFIGURATION_DESCRIPTOR, it, ::serializeExecuteCommandSessionConfigurationDocument) }
    }
}
