package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetProjectOperationDeserializer : HttpDeserializer.NonStreaming<GetProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProjectResponse {
        val response = call.response

        // if an error occurred, deserialize and throw a modeled exception
        if (!response.status.isSuccess()) throwGetProjectError(context, call, payload)

        // if the response is successful but we don't actually have a body then it is possible the operation defines no output members that are bound to the payload
        // in this case we assume that the service serialized an empty implicit object
        val builder = GetProjectResponse.Builder()
        
        // A null payload leaves every field unset, so a successful reply without a body still
        // builds a response instead of failing.
        if (payload != null) {
            deserializeGetProjectOperationBody(builder, payload)
        }

        // Runs on every success path, after any body fields are applied and before build,
        // including when no payload was present.
        builder.correctErrors()

        return builder.build()
    }
}
