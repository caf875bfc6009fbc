// Example: calls each operation once through DefaultCodeCatalystClient and prints what comes back.
// Args: <endpoint> <token> <space> <project> <source repository> <dev environment id>
package example

import aws.sdk.kotlin.services.codecatalyst.DefaultCodeCatalystClient
import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.ResourceNotFoundException
import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionRequest

/**
 * Runs the calls in a fixed order against one client: reads first, then deletes from the source
 * repository up to the space, then two calls that are expected to fail and are caught. Any
 * exception other than the two caught ones ends the program.
 */
fun main(args: Array<String>) {
    // Destructuring an array calls get for indexes 0 to 3, and the next two lines read indexes 4
    // and 5, so fewer than six arguments throws an index-out-of-bounds exception before any
    // request is sent.
    val (endpoint, token, space, project) = args
    val repository = args[4]
    val devEnvironment = args[5]
    val client = DefaultCodeCatalystClient(DefaultCodeCatalystClient.Config(endpoint, token))

    println("verifySession: identity=${client.verifySession(VerifySessionRequest {}).identity}")
    client.getSpace(GetSpaceRequest { name = space }).run {
        println("getSpace: name=$name regionName=$regionName displayName=$displayName description=$description")
    }
    client.getProject(GetProjectRequest { spaceName = space; name = project }).run {
        println("getProject: spaceName=$spaceName name=$name displayName=$displayName description=$description")
    }
    // Kept in a variable because the same request is sent again after the repository is deleted.
    val repositoryRequest = GetSourceRepositoryRequest { spaceName = space; projectName = project; name = repository }
    client.getSourceRepository(repositoryRequest).run {
        println("getSourceRepository: spaceName=$spaceName projectName=$projectName name=$name description=$description createdTime=$createdTime lastUpdatedTime=$lastUpdatedTime")
    }
    client.getSourceRepositoryCloneUrls(GetSourceRepositoryCloneUrlsRequest { spaceName = space; projectName = project; sourceRepositoryName = repository }).run {
        println("getSourceRepositoryCloneUrls: https=$https")
    }
    client.getDevEnvironment(GetDevEnvironmentRequest { spaceName = space; projectName = project; id = devEnvironment }).run {
        println("getDevEnvironment: id=$id alias=$alias creatorId=$creatorId status=$status statusReason=$statusReason instanceType=$instanceType")
        // When ides or repositories is null, the safe call yields null and prints "null"; a
        // repository named app on branch main prints as [app@main].
        println("  ides=${ides?.map { "${it.name} (${it.runtime})" }} repositories=${repositories?.map { "${it.repositoryName}@${it.branchName}" }}")
        // A missing persistentStorage prints as "null GiB".
        println("  persistentStorage=${persistentStorage?.sizeInGib} GiB inactivityTimeoutMinutes=$inactivityTimeoutMinutes lastUpdatedTime=$lastUpdatedTime vpcConnectionName=$vpcConnectionName")
    }
    // The repository delete must come before the re-read below, and the project and space deletes
    // follow it.
    client.deleteSourceRepository(DeleteSourceRepositoryRequest { spaceName = space; projectName = project; name = repository }).run {
        println("deleteSourceRepository: spaceName=$spaceName projectName=$projectName name=$name")
    }
    // This read must come after the delete; only ResourceNotFoundException is caught, so if the
    // read succeeds nothing is printed and any other error stops the program.
    try {
        client.getSourceRepository(repositoryRequest)
    } catch (e: ResourceNotFoundException) {
        println("getSourceRepository after delete: ${e::class.simpleName} (${e.statusCode} ${e.errorCode}): ${e.message}")
    }
    client.deleteProject(DeleteProjectRequest { spaceName = space; name = project }).run {
        println("deleteProject: spaceName=$spaceName name=$name displayName=$displayName")
    }
    client.deleteSpace(DeleteSpaceRequest { name = space }).run {
        println("deleteSpace: name=$name displayName=$displayName")
    }
    // The request leaves name unset; only IllegalArgumentException is caught and reported.
    try {
        client.getProject(GetProjectRequest { spaceName = space })
    } catch (e: IllegalArgumentException) {
        println("getProject without a name: ${e::class.simpleName}: ${e.message}")
    }
}
