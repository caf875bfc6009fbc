/*
 * Turns each service operation into one blocking HTTP exchange. A request model passes through its
 * operation's serializer, and the resulting method and encoded path become a JDK request with a
 * bearer header. The JDK response is rewrapped into the runtime's response type for the matching
 * deserializer. Every operation shares one private execute routine, one HTTP client and the
 * immutable config. Each call gets its own execution context, so calls need no set order.
 */
package aws.sdk.kotlin.services.codecatalyst

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectResponse
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryResponse
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceResponse
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentResponse
import aws.sdk.kotlin.services.codecatalyst.model.GetProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetProjectResponse
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsResponse
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryResponse
import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceResponse
import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionRequest
import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionResponse
import aws.sdk.kotlin.services.codecatalyst.serde.DeleteProjectOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.DeleteProjectOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.DeleteSourceRepositoryOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.DeleteSourceRepositoryOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.DeleteSpaceOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.DeleteSpaceOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetDevEnvironmentOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetDevEnvironmentOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetProjectOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetProjectOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetSourceRepositoryCloneUrlsOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetSourceRepositoryCloneUrlsOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetSourceRepositoryOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetSourceRepositoryOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetSpaceOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.GetSpaceOperationSerializer
import aws.sdk.kotlin.services.codecatalyst.serde.VerifySessionOperationDeserializer
import aws.sdk.kotlin.services.codecatalyst.serde.VerifySessionOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

internal const val ServiceApiVersion: String = "2022-09-28"

/**
 * Sends the service's operations to [Config.endpointUrl] with [Config.bearerToken]. Each function
 * runs its operation's serializer, sends the request with the JDK's HTTP client and hands the
 * response to the operation's deserializer, which returns the response model or throws the
 * modeled exception (a [CodeCatalystException]).
 */
public class DefaultCodeCatalystClient(public val config: Config) {
    /**
     * Where the service is and who calls it: [endpointUrl] such as "https://host:port" (the
     * operation's path is appended to it) and the [bearerToken] sent with every request.
     */
    public class Config(public val endpointUrl: String, public val bearerToken: String)

    /**
     * Created once with the client and reused by every operation call from this instance, so
     * connections can be pooled across calls instead of a new client being built per request.
     */
    private val httpClient: HttpClient = HttpClient.newHttpClient()

    /**
     * Each public operation builds a fresh serializer and deserializer on every call and passes
     * them to execute. The generic types tie the request type to its serializer and the response
     * type to its deserializer, so a mismatched pair fails to compile.
     */
    public fun getSpace(input: GetSpaceRequest): GetSpaceResponse =
        execute(input, GetSpaceOperationSerializer(), GetSpaceOperationDeserializer())

    public fun deleteSpace(input: DeleteSpaceRequest): DeleteSpaceResponse =
        execute(input, DeleteSpaceOperationSerializer(), DeleteSpaceOperationDeserializer())

    public fun getProject(input: GetProjectRequest): GetProjectResponse =
        execute(input, GetProjectOperationSerializer(), GetProjectOperationDeserializer())

    public fun deleteProject(input: DeleteProjectRequest): DeleteProjectResponse =
        execute(input, DeleteProjectOperationSerializer(), DeleteProjectOperationDeserializer())

    public fun getSourceRepository(input: GetSourceRepositoryRequest): GetSourceRepositoryResponse =
        execute(input, GetSourceRepositoryOperationSerializer(), GetSourceRepositoryOperationDeserializer())

    public fun getSourceRepositoryCloneUrls(input: GetSourceRepositoryCloneUrlsRequest): GetSourceRepositoryCloneUrlsResponse =
        execute(input, GetSourceRepositoryCloneUrlsOperationSerializer(), GetSourceRepositoryCloneUrlsOperationDeserializer())

    public fun deleteSourceRepository(input: DeleteSourceRepositoryRequest): DeleteSourceRepositoryResponse =
        execute(input, DeleteSourceRepositoryOperationSerializer(), DeleteSourceRepositoryOperationDeserializer())

    public fun getDevEnvironment(input: GetDevEnvironmentRequest): GetDevEnvironmentResponse =
        execute(input, GetDevEnvironmentOperationSerializer(), GetDevEnvironmentOperationDeserializer())

    public fun verifySession(input: VerifySessionRequest): VerifySessionResponse =
        execute(input, VerifySessionOperationSerializer(), VerifySessionOperationDeserializer())

    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context object is handed to both serialize and deserialize, so anything the
        // serializer records in it stays visible when the response is read.
        val context = ExecutionContext()
        // A request missing a path label throws here, before anything is sent.
        val request = serializer.serialize(context, input)
        val httpRequest = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + request.url.path.encoded))
            .method(request.method.name, HttpRequest.BodyPublishers.noBody())
            .header("Authorization", "Bearer ${config.bearerToken}")
            .build()
        // The whole body is read into memory before returning. I/O and interruption exceptions
        // from send are not caught here and reach the caller of the public operation.
        val httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofByteArray())
        // A zero-length body, such as one from a 204 reply, becomes null. This lets the
        // deserializer tell that no payload arrived instead of parsing an empty array.
        val payload = httpResponse.body().takeIf { it.isNotEmpty() }
        // Copies the numeric status, the header map and the same payload into the runtime's
        // response type, which is what the deserializer reads from the call.
        val response = aws.smithy.kotlin.runtime.http.HttpResponse(
            HttpStatusCode(httpResponse.statusCode()),
            Headers(httpResponse.headers().map()),
            payload,
        )
        // No status check happens here, so error and success responses both go to the
        // deserializer. The payload is passed alongside the call so it need not be read back from
        // the wrapped response.
        return deserializer.deserialize(context, HttpCall(response), payload)
    }
}
