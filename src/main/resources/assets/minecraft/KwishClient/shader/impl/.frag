#version 120

// The shader registry's default program: draws in the vertex colour.
void main() {
    gl_FragColor = gl_Color;
}
