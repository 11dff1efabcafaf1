// Stand-in for the session-recording SDK's surface observer type (its lambdas only compare observers by identity).
package app.surfaces

interface SurfaceObserver
