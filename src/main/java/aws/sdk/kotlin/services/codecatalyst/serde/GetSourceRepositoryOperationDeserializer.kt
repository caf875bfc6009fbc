/*
 * Turns a GetSourceRepository HTTP response into either a GetSourceRepositoryResponse or a thrown
 * exception. The deserializer class checks the status first, and any non-success status goes to
 * throwGetSourceRepositoryError, which never returns, so the body is parsed only for success
 * responses. On the error path the restJson1 error code is read from the headers and payload, a
 * matching typed exception deserializer is chosen, and error metadata is attached before the
 * throw. On the success path the JSON body fills a response builder field by field, then
 * correctErrors runs and the response is built.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class GetSourceRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<GetSourceRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSourceRepositoryResponse {
        val response = call.response
        // The throw function returns Nothing, so control never falls through to the builder on an
        // error status.
        if (!response.status.isSuccess()) throwGetSourceRepositoryError(context, call, payload)
        val builder = GetSourceRepositoryResponse.Builder()
        // With a null payload no body fields are read, but the builder still goes through
        // correctErrors and build instead of failing.
        if (payload != null) deserializeGetSourceRepositoryOperationBody(builder, payload)
        // This runs after parsing so it sees every value the body supplied.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path through this function ends in a throw, which is why its return type is Nothing.
 */
internal fun throwGetSourceRepositoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The typed deserializers and the metadata step receive this copied call, whose response
    // carries the payload that has already been read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic CodeCatalystException wraps the cause and gets
    // metadata with null details, since no code or message was recovered.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Known codes get their own deserializer; for example "ThrottlingException" uses
    // ThrottlingExceptionDeserializer, while an unlisted code such as "Foo" yields a plain
    // CodeCatalystException carrying the parsed message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeCatalystException(errorDetails.message)
    }
    // Metadata is applied to whichever exception was chosen, typed or generic, using the response
    // that carries the payload.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * The when below matches on each descriptor's index, so a new field needs both a descriptor
 * registered in OBJ_DESCRIPTOR and its own branch, or its key is skipped.
 */
internal fun deserializeGetSourceRepositoryOperationBody(builder: GetSourceRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
    val SPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spaceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(SPACENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both timestamp fields are parsed as ISO-8601 values.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeInstant(TimestampFormat.ISO_8601)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                SPACENAME_DESCRIPTOR.index -> builder.spaceName = deserializeString()
                // findNextFieldIndex returns null at the end of the object, which ends the loop;
                // keys with no branch fall to skipValue, so extra keys in the body are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
