// Stand-in for Firebase Installations' API type (FirebaseInstallationsApi) under R8's name.
package installations;

public interface InstallationsHandle {
}
