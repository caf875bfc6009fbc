/*
 * Runs DefaultCodeCatalystClient over real HTTP against a local StandInService server. The server
 * is started from a seed file before each test and stopped after it, so every test sees fresh data
 * and deletions don't carry into other tests. Each test calls one operation and checks the decoded
 * response fields. Error tests check that a failure status becomes the matching exception,
 * carrying the server's code, message and status. The token chooses the caller: token-alice for
 * the default client, token-bob for another identity, and token-mallory is refused.
 */
package aws.sdk.kotlin.services.codecatalyst

import aws.sdk.kotlin.services.codecatalyst.model.AccessDeniedException
import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentStatus
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.InstanceType
import aws.sdk.kotlin.services.codecatalyst.model.ResourceNotFoundException
import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionRequest
import com.sun.net.httpserver.HttpServer
import stubs.service.StandInService
import java.net.ServerSocket
import java.nio.file.Path
import java.time.Instant
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DefaultCodeCatalystClientTest {
    private lateinit var server: HttpServer
    private lateinit var client: DefaultCodeCatalystClient

    /**
     * The port defaults to the running server's. Only the missing-label test points a client at a
     * closed port.
     */
    private fun client(token: String, port: Int = server.address.port) =
        DefaultCodeCatalystClient(DefaultCodeCatalystClient.Config("http://127.0.0.1:$port", token))

    /**
     * Shared by the read test and by the delete tests, which reuse it to show the repository is
     * gone afterwards.
     */
    private val repository = GetSourceRepositoryRequest { spaceName = "my-space"; projectName = "my-project"; name = "my-repo" }

    @BeforeTest
    fun start() {
        // Port 0 is passed, and client() reads the port actually bound from server.address.
        server = StandInService.start(0, Path.of("stubs/service/seed.json"))
        client = client("token-alice")
    }

    @AfterTest
    fun stop() = server.stop(0)

    @Test
    fun verifySession() = assertEquals("user-bob", client("token-bob").verifySession(VerifySessionRequest {}).identity)

    @Test
    fun getSpace() {
        val space = client.getSpace(GetSpaceRequest { name = "my-space" })
        // The fields are compared as one list, so a failure shows all three values at once.
        assertEquals(listOf("my-space", "us-west-2", "My Space"), listOf(space.name, space.regionName, space.displayName))
    }

    @Test
    fun getProject() {
        val project = client.getProject(GetProjectRequest { spaceName = "my-space"; name = "my-project" })
        assertEquals(listOf("my-space", "my-project", "My Project", "The main project"), listOf(project.spaceName, project.name, project.displayName, project.description))
    }

    @Test
    fun getSourceRepository() {
        val repo = client.getSourceRepository(repository)
        assertEquals(listOf("my-space", "my-project", "my-repo"), listOf(repo.spaceName, repo.projectName, repo.name))
        // The timestamp from the server is decoded into an Instant.
        assertEquals(Instant.parse("2024-01-02T03:04:05Z"), repo.createdTime)
    }

    @Test
    fun getSourceRepositoryCloneUrls() {
        val urls = client.getSourceRepositoryCloneUrls(GetSourceRepositoryCloneUrlsRequest { spaceName = "my-space"; projectName = "my-project"; sourceRepositoryName = "docs" })
        assertEquals("https://git.localhost/v1/my-space/my-project/docs", urls.https)
    }

    @Test
    fun getDevEnvironment() {
        val env = client.getDevEnvironment(GetDevEnvironmentRequest { spaceName = "my-space"; projectName = "my-project"; id = "dev-env-1" })
        assertEquals(listOf("dev-env-1", "alice-dev"), listOf(env.id, env.alias))
        assertEquals(DevEnvironmentStatus.Running, env.status)
        assertEquals(InstanceType.DevStandard1Small, env.instanceType)
        // persistentStorage is nullable, so a missing object would make this compare against null
        // rather than throw.
        assertEquals(16, env.persistentStorage?.sizeInGib)
        assertEquals(listOf("my-repo"), env.repositories?.map { it.repositoryName })
    }

    @Test
    fun deleteSourceRepository() {
        val deleted = client.deleteSourceRepository(DeleteSourceRepositoryRequest { spaceName = "my-space"; projectName = "my-project"; name = "my-repo" })
        assertEquals(listOf("my-space", "my-project", "my-repo"), listOf(deleted.spaceName, deleted.projectName, deleted.name))
        // Reading the same repository after deleting it fails, which shows the deletion reached
        // the server state.
        assertFailsWith<ResourceNotFoundException> { client.getSourceRepository(repository) }
    }

    @Test
    fun deleteProject() {
        val deleted = client.deleteProject(DeleteProjectRequest { spaceName = "other-space"; name = "sandbox" })
        assertEquals(listOf("other-space", "sandbox", "Sandbox"), listOf(deleted.spaceName, deleted.name, deleted.displayName))
        // The deleted project can no longer be read from other-space.
        assertFailsWith<ResourceNotFoundException> { client.getProject(GetProjectRequest { spaceName = "other-space"; name = "sandbox" }) }
    }

    @Test
    fun deleteSpace() {
        val deleted = client.deleteSpace(DeleteSpaceRequest { name = "my-space" })
        assertEquals("my-space" to "My Space", deleted.name to deleted.displayName)
        // After its space is deleted, a repository inside it is also reported as not found.
        assertFailsWith<ResourceNotFoundException> { client.getSourceRepository(repository) }
    }

    @Test
    fun aMissingItemGivesResourceNotFoundWithTheServersMetadata() {
        // The space and the slash are percent-encoded into one segment, so the server receives the
        // whole name and echoes it in its message.
        val e = assertFailsWith<ResourceNotFoundException> { client.getSpace(GetSpaceRequest { name = "no such/space" }) }
        assertEquals("Space no such/space not found", e.message)
        // errorCode, errorMessage and statusCode are the metadata the protocol layer records from
        // the response, separate from the exception message.
        assertEquals("ResourceNotFoundException", e.errorCode)
        assertEquals("Space no such/space not found", e.errorMessage)
        assertEquals(404, e.statusCode)
    }

    @Test
    fun anUnknownTokenGivesAccessDenied() {
        val e = assertFailsWith<AccessDeniedException> { client("token-mallory").verifySession(VerifySessionRequest {}) }
        // An unknown token comes back as status 403 and is mapped to AccessDeniedException.
        assertEquals(403, e.statusCode)
    }

    @Test
    fun aMissingLabelThrowsAndSendsNothing() {
        // Nothing listens on this port, so a request that was sent would fail to connect instead.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The missing projectName fails in the serializer's requireNotNull. The error is
        // IllegalArgumentException rather than a connection failure, which shows nothing was sent.
        val e = assertFailsWith<IllegalArgumentException> { client("token-alice", closedPort).getDevEnvironment(GetDevEnvironmentRequest { spaceName = "my-space" }) }
        assertEquals("projectName is bound to the URI and must not be null", e.message)
    }
}
