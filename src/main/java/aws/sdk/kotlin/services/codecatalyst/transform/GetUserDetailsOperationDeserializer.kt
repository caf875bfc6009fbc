/*
 * Turns a GetUserDetails HTTP response into either a GetUserDetailsResponse or a thrown exception.
 * deserialize checks the status first and sends a non-success status to throwGetUserDetailsError,
 * which never returns. Otherwise deserializeGetUserDetailsOperationBody parses the body bytes into
 * a builder, which is then built. The error path reads the body once, parses the restJson1 error
 * code, dispatches to a per-code exception deserializer, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.GetUserDetailsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class GetUserDetailsOperationDeserializer : HttpDeserialize<GetUserDetailsResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetUserDetailsResponse {
        val response = call.response
        // Because throwGetUserDetailsError returns Nothing, control reaches the builder only when
        // the status is a success.
        if (!response.status.isSuccess()) throwGetUserDetailsError(context, call)
        val builder = GetUserDetailsResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves every field unset, but correctErrors and build still run.
        if (payload != null) deserializeGetUserDetailsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetUserDetailsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The consumed body is kept as bytes and the response and call are rebuilt around them, so
    // each per-code deserializer can read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The exception is created and thrown inside the catch, so a parse failure never reaches
        // the dispatch below. Its metadata carries no error details.
        CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
            .also { throw it }
    }

    // For example, code ConflictException is handled by ConflictExceptionDeserializer, and any
    // code not listed becomes a plain CodeCatalystException built from the parsed message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeCatalystException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads the top-level JSON object in whatever order its fields arrive, assigning only the five
 * known fields and skipping others with skipValue.
 */
internal fun deserializeGetUserDetailsOperationBody(builder: GetUserDetailsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    // primaryEmail is the only nested object, so its kind is Struct rather than String.
    val PRIMARYEMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("primaryEmail"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userId"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userName"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISPLAYNAME_DESCRIPTOR)
        field(PRIMARYEMAIL_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                // The nested object is handed to deserializeEmailAddressDocument along with the
                // same deserializer this loop is reading from.
                PRIMARYEMAIL_DESCRIPTOR.index -> builder.primaryEmail = deserializeEmailAddressDocument(deserializer)
                USERID_DESCRIPTOR.index -> builder.userId = deserializeString()
                USERNAME_DESCRIPTOR.index -> builder.userName = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // findNextFieldIndex returns null once the object has no more fields, which ends
                // the loop. For example, {"userId":"u1"} sets only userId.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
