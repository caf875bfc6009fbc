/*
 * Turns the HTTP response of the get-dev-environment call into either a GetDevEnvironmentResponse
 * or a thrown CodeCatalystException. GetDevEnvironmentOperationDeserializer checks the status
 * first. A non-success status goes to throwGetDevEnvironmentError, which reads the restJson1 error
 * code and hands the call to the matching exception deserializer. A success status passes the
 * payload to deserializeGetDevEnvironmentOperationBody, which fills a builder field by field from
 * the JSON object before the builder is corrected and built. For any one call, only one of error
 * throwing and body parsing runs.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentRepositorySummary
import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentStatus
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentResponse
import aws.sdk.kotlin.services.codecatalyst.model.Ide
import aws.sdk.kotlin.services.codecatalyst.model.InstanceType
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Returns Nothing, so every path through it ends in a throw, including a failure to parse the
 * error itself.
 */
internal fun throwGetDevEnvironmentError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to the response and the call is copied, so the error deserializers
    // and the metadata below work from a response that carries the same bytes as payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    var errorDetails: ErrorDetails
    try {
        // If the headers or body cannot be read as a restJson1 error, a generic exception is
        // thrown with the parse failure as its cause and with null error details in its metadata.
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    // Each known error code gets its own deserializer. An unlisted code such as
    // "InternalServerException" falls to else and gets a plain CodeCatalystException that holds
    // only the parsed message.
    val ex: CodeCatalystException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> {
            ServiceQuotaExceededExceptionDeserializer()
                .deserialize(context, wrappedCall, payload)
        }
        "ThrottlingException" -> {
            ThrottlingExceptionDeserializer()
                .deserialize(context, wrappedCall, payload)
        }
        "AccessDeniedException" -> {
            AccessDeniedExceptionDeserializer()
                .deserialize(context, wrappedCall, payload)
        }
        "ValidationException" -> {
            ValidationExceptionDeserializer()
                .deserialize(context, wrappedCall, payload)
        }
        "ConflictException" -> {
            ConflictExceptionDeserializer()
                .deserialize(context, wrappedCall, payload)
        }
        "ResourceNotFoundException" -> {
            ResourceNotFoundExceptionDeserializer()
                .deserialize(context, wrappedCall, payload)
        }
        else -> CodeCatalystException(errorDetails.message)
    }
    // Metadata is set after a branch is chosen, so the exception from every branch, else included,
    // carries the response and the parsed error details.
    ex.apply {
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
    }
    throw ex
}

/**
 * Writes straight into builder, so any field absent from the JSON keeps whatever value the builder
 * already holds.
 */
internal fun deserializeGetDevEnvironmentOperationBody(
    builder: GetDevEnvironmentResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are rebuilt on every call, and the loop below tells fields apart only by
    // comparing their index values.
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))

    val CREATORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("creatorId"))

    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))

    val IDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ides"))

    val INACTIVITYTIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("inactivityTimeoutMinutes"))

    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))

    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))

    val PERSISTENTSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("persistentStorage"))

    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))

    val REPOSITORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("repositories"))

    val SPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spaceName"))

    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))

    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))

    val VPCCONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcConnectionName"))

    // Only the fields registered here are recognised by name; any other key in the object reaches
    // the else branch of the loop.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CREATORID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IDES_DESCRIPTOR)
        field(INACTIVITYTIMEOUTMINUTES_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(PERSISTENTSTORAGE_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(REPOSITORIES_DESCRIPTOR)
        field(SPACENAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(VPCCONNECTIONNAME_DESCRIPTOR)
    }

    val fieldIterator = deserializer.deserializeStruct(OBJ_DESCRIPTOR)

    // Runs until findNextFieldIndex returns null at the end of the object. Unrecognised keys are
    // skipped rather than rejected.
    loop@while (true) {
        when (fieldIterator.findNextFieldIndex()) {
            ALIAS_DESCRIPTOR.index -> builder.alias = fieldIterator.deserializeString()
            CREATORID_DESCRIPTOR.index -> builder.creatorId = fieldIterator.deserializeString()
            ID_DESCRIPTOR.index -> builder.id = fieldIterator.deserializeString()
            // The list is read through the shared deserializer, not fieldIterator. A null element
            // aborts the whole response with DeserializationException instead of being dropped.
            IDES_DESCRIPTOR.index -> {
                val col1 = mutableListOf<Ide>()
                val iter2 = deserializer.deserializeList(IDES_DESCRIPTOR)
                while (iter2.hasNextElement()) {
                    if (!iter2.nextHasValue()) {
                        throw DeserializationException("Invalid server response, missing required field from 'ides'.")
                    }
                    val el2 = deserializeIdeDocument(deserializer)
                    col1.add(el2)
                }
                builder.ides = col1
            }
            INACTIVITYTIMEOUTMINUTES_DESCRIPTOR.index -> builder.inactivityTimeoutMinutes = fieldIterator.deserializeInt()
            // The raw string goes through InstanceType.fromValue, and that function decides how an
            // unlisted value is handled.
            INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = fieldIterator.deserializeString().let { InstanceType.fromValue(it) }
            // The timestamp is expected as ISO 8601 text, not as epoch seconds.
            LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = fieldIterator.deserializeInstant(TimestampFormat.ISO_8601)
            // The nested object is read by deserializePersistentStorageDocument from the same
            // deserializer, which is positioned at this field's value.
            PERSISTENTSTORAGE_DESCRIPTOR.index -> builder.persistentStorage = deserializePersistentStorageDocument(deserializer)
            PROJECTNAME_DESCRIPTOR.index -> builder.projectName = fieldIterator.deserializeString()
            // Same rule as for ides: a null element in repositories fails the whole response.
            REPOSITORIES_DESCRIPTOR.index -> {
                val col1 = mutableListOf<DevEnvironmentRepositorySummary>()
                val iter2 = deserializer.deserializeList(REPOSITORIES_DESCRIPTOR)
                while (iter2.hasNextElement()) {
                    if (!iter2.nextHasValue()) {
                        throw DeserializationException("Invalid server response, missing required field from 'repositories'.")
                    }
                    val el2 = deserializeDevEnvironmentRepositorySummaryDocument(deserializer)
                    col1.add(el2)
                }
                builder.repositories = col1
            }
            SPACENAME_DESCRIPTOR.index -> builder.spaceName = fieldIterator.deserializeString()
            STATUS_DESCRIPTOR.index -> builder.status = fieldIterator.deserializeString().let { DevEnvironmentStatus.fromValue(it) }
            STATUSREASON_DESCRIPTOR.index -> builder.statusReason = fieldIterator.deserializeString()
            VPCCONNECTIONNAME_DESCRIPTOR.index -> builder.vpcConnectionName = fieldIterator.deserializeString()
            null -> break@loop
            else -> fieldIterator.skipValue()
        }
    }
}

/**
 * Is used as the non-streaming deserializer, so it receives the whole body as a byte array, or
 * null.
 */
internal class GetDevEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<GetDevEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDevEnvironmentResponse {
        val response = call.response
        // The error path never returns, so the code below runs only for a success status.
        if (!response.status.isSuccess()) throwGetDevEnvironmentError(context, call, payload)
        val builder = GetDevEnvironmentResponse.Builder()
        // With a null payload the builder stays empty, but it is still passed through
        // correctErrors and build.
        if (payload != null) deserializeGetDevEnvironmentOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
